package app.ui;

import android.content.Intent;
import android.view.View;

import com.ixritro.naturephotoblender.PhotoActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

import java.io.File;
import java.util.Iterator;

/**
 * Deletes the shown photo's path, then returns RESULT_OK with that path so the caller can drop it.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public DeleteClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A missing "path" extra makes the File constructor throw, since nothing here catches it.
        File file = new File(this$0.getIntent().getStringExtra("path"));
        if (file.exists()) {
            // delete the file and everything below it
            FileTreeWalk walk = FilesKt.walkBottomUp(file);
            Iterator<File> iterator = walk.iterator();
            boolean deleted = true;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                File file2 = (File) iterator.next();
                // A file counts as gone if delete succeeded or it no longer exists; the combined
                // flag is not read afterwards.
                deleted = (file2.delete() || !file2.exists()) && deleted;
            }
        }
        Intent data = this$0.getIntent();
        data.putExtra("path", this$0.getIntent().getStringExtra("path"));
        // -1 is RESULT_OK; it is sent even when the file did not exist.
        this$0.setResult(-1, data);
        this$0.finish();
    }
}
