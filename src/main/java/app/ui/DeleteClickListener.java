/*
 * Handles a delete tap in PhotoActivity. It removes the file or folder named by the intent's
 * "path" extra, then finishes the activity with RESULT_OK and hands the same path back to the
 * caller.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.Iterator;

public final class DeleteClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public DeleteClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The "path" extra must be present, because a null path makes the File constructor throw.
        File file = new File(activity.getIntent().getStringExtra("path"));
        if (file.exists()) {
            // delete the file and everything below it
            FileTreeWalk walk = FilesKt.walkBottomUp(file);
            Iterator<File> iterator = walk.iterator();
            boolean deleted = true;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                File next = iterator.next();
                deleted = (next.delete() || !next.exists()) && deleted;
            }
        }
        Intent data = activity.getIntent();
        data.putExtra("path", activity.getIntent().getStringExtra("path"));
        // RESULT_OK is sent even when the file did not exist.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
