/*
 * Binds AppConstant.items into fixed-size app tiles. RecyclerView inflates app_item in
 * onCreateViewHolder. onBindViewHolder then sizes the tile from AppConstant.baseWidth, attaches an
 * animation to the icon, loads the icon with Glide, sets the name and attaches an
 * AppItemClickListener. That listener reads navigator back from this adapter, so this field is
 * what links a tap to MainActivity's handler.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixritro.naturephotoblender.MainActivity;
import com.ixritro.naturephotoblender.R;

/**
 * Rows come from AppConstant.items. Each row shows an icon loaded from the AppInfo url and the
 * app's name, and a tap forwards that AppInfo to the navigator.
 */
public final class AppsAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * This adapter never calls it; AppItemClickListener reads it when a tile is tapped.
     */
    public final MainActivity.AppClickListener navigator;

    @Override
    public final int getItemCount() {
        return AppConstant.items.size();
    }

    public AppsAdapter(Context context, MainActivity.AppClickListener mainNavigator) {
        this.context = context;
        this.navigator = mainNavigator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppInfo appInfo = AppConstant.items.get(i);
        try {
            // A base width of 1080 gives (int)(1080 / 3.6) = 300, so the tile is 300 by 450 and
            // the icon is a 300 square.
            int width = (int) (AppConstant.baseWidth / 3.6);
            viewHolder.itemView.findViewById(R.id.appitem).getLayoutParams().width = width;
            viewHolder.itemView.findViewById(R.id.appitem).getLayoutParams().height = (int) (width * 1.5);
            viewHolder.itemView.findViewById(R.id.appicon).getLayoutParams().width = width;
            viewHolder.itemView.findViewById(R.id.appicon).getLayoutParams().height = width;
            // A new AppConstant is built on each bind only to get an animation, which is attached
            // to the icon as the row binds.
            viewHolder.itemView.findViewById(R.id.appicon).setAnimation(new AppConstant().getAnimation());
            // Glide is given the application context, so the load follows the application's
            // lifecycle and not that of the context held here.
            Glide.with(this.context.getApplicationContext()).load(appInfo.url).into((ImageView) viewHolder.itemView.findViewById(R.id.appicon));
            TextView textView = (TextView) viewHolder.itemView.findViewById(R.id.appname);
            textView.setText(appInfo.name);
            viewHolder.itemView.setOnClickListener(new AppItemClickListener(this, appInfo));
        } catch (Exception e) {
            // Any exception while binding goes to ErrorReportTask with this tag, and the steps
            // that ran before it stay applied.
            new ErrorReportTask().execute(new String[]{"AppsAdapter - MyViewHolder", e.getLocalizedMessage()});
        }
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
