/*
 * Builds the home screen: it stores the shared preferences and the usable screen width in
 * AppConstant, sizes the apps button from that width and gives each button its own listener
 * object. It also prepares an exit dialog up front, and the dialog holds a three-column grid of
 * apps filled by AppsAdapter. A back press shows that dialog. Tapping an app opens its URL.
 * onResume refreshes the grid. Failures anywhere are passed to ErrorReportTask instead of being
 * thrown.
 */
package com.ixritro.naturephotoblender

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppConstant
import app.ui.AppInfo
import app.ui.AppsAdapter
import app.ui.AppsClickListener
import app.ui.BorderClickListener
import app.ui.CommentsClickListener
import app.ui.ErrorReportTask
import app.ui.NoClickListener
import app.ui.QuotePhotoClickListener
import app.ui.RateClickListener
import app.ui.SavedAlbumClickListener
import app.ui.YesClickListener
import base.HostActivity
import listeners.DrawClickListener
import listeners.ShareClickListener

class MainActivity : HostActivity() {

	/**
	 * Both lateinit fields are assigned only in showExitDialog, so reading them before it has run
	 * throws; onResume and onBackPressed catch and report that case.
	 */
	lateinit var exitDialog: AlertDialog
	lateinit var appsAdapter: AppsAdapter

	interface AppClickListener {
		fun onAppClick(
			appInfo: AppInfo
		)
	}

	private val appClickListener = object : AppClickListener {
		override fun onAppClick(appInfo: AppInfo) {
			try {
				val i = Intent(Intent.ACTION_VIEW)
				// The URL is first sent only to the package com.android.vending. If no activity
				// there can handle it, ActivityNotFoundException leads to a second, unrestricted
				// view intent for the same URL.
				i.data = Uri.parse(appInfo.url)
				i.setPackage("com.android.vending")
				startActivity(i)
			} catch (anfe: ActivityNotFoundException) {
				startActivity(
					Intent(
						Intent.ACTION_VIEW, Uri
							.parse(appInfo.url)
					)
				)
			} catch (e: java.lang.Exception) {
				ErrorReportTask()
					.execute(
						"MainActivity - appClick",
						e.localizedMessage
					)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		try {
			setContentView(R.layout.activity_main)

			// Kept in the static AppConstant.pref so other classes can read it; the preferences
			// file is named after the package.
			AppConstant.pref =
				getSharedPreferences(packageName, MODE_PRIVATE)

			// From API 30 the window bounds include the system bars, so the side insets are
			// subtracted even while the bars are hidden; a 1080-pixel window with zero side insets
			// gives 1080.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //R corresponds 30
				val metrics = windowManager.currentWindowMetrics
				val insets =
					metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
				AppConstant.baseWidth =
					metrics.bounds.width() - insets.left - insets.right
			} else {
				val display = windowManager.defaultDisplay
				val displayMetrics = DisplayMetrics()
				display.getMetrics(displayMetrics)
				AppConstant.baseWidth = displayMetrics.widthPixels
			}

			// One tenth of the usable width, so a width of 1080 makes the apps button a 108-pixel
			// square.
			val buttonwidth = AppConstant.baseWidth / 10
			findViewById<ImageView>(R.id.appsBtn).layoutParams.width =
				buttonwidth
			findViewById<ImageView>(R.id.appsBtn).layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.appsBtn)
				.setOnClickListener(
					AppsClickListener(
						this@MainActivity
					)
				)

			findViewById<Button>(R.id.app_rating).setOnClickListener(
				RateClickListener(this)
			)

			findViewById<Button>(R.id.app_share).setOnClickListener(
				ShareClickListener(this, 1)
			)

			findViewById<Button>(R.id.startBtn).setOnClickListener(
				BorderClickListener(this, 0)
			)

			findViewById<Button>(R.id.draw_photo).setOnClickListener(
				DrawClickListener(this, 1)
			)

			findViewById<Button>(R.id.quote_photo).setOnClickListener(
				QuotePhotoClickListener(this, 0)
			)

			findViewById<Button>(R.id.saved_album).setOnClickListener(
				SavedAlbumClickListener(this, 0)
			)

			findViewById<Button>(R.id.commentsBtn).setOnClickListener(
				CommentsClickListener(this)
			)

			// Runs last so that both lateinit fields are set before onResume and back presses use
			// them.
			showExitDialog()
		} catch (e: java.lang.Exception) {
			ErrorReportTask()
				.execute("MainActivity-onCreate", e.localizedMessage)
		}
	}

	override fun onResume() {
		super.onResume()
		try {
			appsAdapter.notifyDataSetChanged()
		} catch (e: java.lang.Exception) {
			ErrorReportTask()
				.execute("MainActivity-onResume", e.localizedMessage)
		}
	}

	fun showExitDialog() {
		try {

			val exitDialogbuilder = AlertDialog.Builder(this)
			val layout: View = layoutInflater.inflate(R.layout.exitlayout, null)
			exitDialogbuilder.setView(layout)
			exitDialog = exitDialogbuilder.create()

			val yes = layout
				.findViewById<ImageView>(R.id.yesBtn)
			val no = layout.findViewById<ImageView>(R.id.noBtn)
			val appsRecyclerView = layout
				.findViewById<RecyclerView>(R.id.appsRecyclerView)
			// Three columns per row.
			appsRecyclerView.layoutManager = GridLayoutManager(this, 3)
			appsAdapter = AppsAdapter(this, appClickListener)
			appsRecyclerView.adapter = appsAdapter

			yes.setOnClickListener(
				YesClickListener(
					this
				)
			)

			no.setOnClickListener(
				NoClickListener(
					this
				)
			)
		} catch (e: java.lang.Exception) {
			ErrorReportTask()
				.execute("MainActivity - showExitDialog", e.localizedMessage)
		}
	}

	/**
	 * super.onBackPressed is not called, so a back press only shows the dialog and does not finish
	 * the activity; any closing is left to the yes and no listeners.
	 */
	override fun onBackPressed() {
		try {
			exitDialog.show()
		} catch (e: java.lang.Exception) {
			ErrorReportTask()
				.execute("MainActivity-onBackPressed", e.localizedMessage)
		}
	}
}
