/*
 * Runs an editor that lays a quote over a photo. onCreate loads the quotes through
 * QuoteDatabaseManager and uses the cached file photo2.jpg as the background. It shows the quote
 * at AppConstant.quoteIndex in a centred CustomTextView, and swipes on the background step through
 * the quotes with wrap-around. Two hidden horizontal lists send style and size picks back through
 * styleSizeListener. A gallery result copies the picked image into photo2.jpg and then calls
 * startCrop. The crop result redraws the background from that same file, and a quote result shows
 * the quote at the current index again.
 */
package com.ixritro.naturephotoblender

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.QuoteDatabaseManager
import app.ui.AppConstant
import app.ui.QuoteStyleAdapter
import app.ui.ErrorReportTask
import app.ui.FontSizeAdapter
import app.ui.IntPair
import app.ui.PickImageClickListener
import app.ui.QuoteLayoutClickListener
import app.ui.QuoteListClickListener
import app.ui.SaveQuoteClickListener
import app.ui.SizeToggleListener
import app.ui.StylesToggleListener
import app.ui.SwipeTouchListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixritro.cropimage.CropImage
import base.HostActivity
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class QuoteActivity : HostActivity() {

	@JvmField var galleryRequestCode = 12
	var cropRequestCode = 13
	@JvmField var quoteRequestCode = 14

	/**
	 * A value of 1 makes each style or size pick hide its panel. Any other value, including the
	 * default 3, leaves the panel open.
	 */
	@JvmField var styleMode = 3

	/**
	 * A lookup that returns null is not stored, so findCachedView tries that id again on every
	 * call.
	 */
	private val viewCache = HashMap<Int, View>()

	// Looks up a view by id once and keeps it for later calls
	fun findCachedView(id: Int): View? =
		viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

	/**
	 * The style and size adapters call back through this interface. For a style, IntPair.x is the
	 * text colour and IntPair.y the stroke colour.
	 */
	interface StyleSizeListener {
		fun onStyleChanged(
			style: IntPair
		)

		fun onSizeChanged(
			size: Float
		)
	}

	private val styleSizeListener = object : StyleSizeListener {
		override fun onStyleChanged(style: IntPair) {
			try {

				findViewById<CustomTextView>(R.id.quote)
					.setTextColor(style.x)
				findViewById<CustomTextView>(R.id.quote)
					.setStrokeColor(style.y)
				findViewById<CustomTextView>(R.id.quote)
					.invalidate()

				if (styleMode == 1) {
					findViewById<LinearLayout>(R.id.styles_Layout)
						.visibility = View.GONE
				}
			} catch (e: Exception) {
				ErrorReportTask()
					.execute(
						"QuoteActivity - setStyle",
						e.localizedMessage
					)
			}
		}

		override fun onSizeChanged(size: Float) {
			try {
				// The chosen size goes to setTextWidth; onCreate starts it at 25f.
				findViewById<CustomTextView>(R.id.quote).setTextWidth(size)
				if (styleMode == 1) {
					findViewById<LinearLayout>(R.id.size_Layout).visibility =
						View.GONE
				}
			} catch (e: Exception) {
				ErrorReportTask()
					.execute(
						"QuoteActivity - setSize",
						e.localizedMessage
					)
			}
		}

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only RESULT_OK is handled, so a cancelled pick, crop or quote selection leaves the
		// screen as it was.
		if (resultCode == RESULT_OK) {
			try {
				if (requestCode == galleryRequestCode) {
					try {
						val f = File(cacheDir.absolutePath + "/photo2.jpg")
						if (!f.exists()) {
							f.createNewFile()
						}
						// A missing intent or URI throws here, and the catch below reports it
						// before any file is written.
						val selectedImageUri = data!!.data
						val image =
							contentResolver.openInputStream(
								selectedImageUri!!
							)
						val outStream: OutputStream = FileOutputStream(f)
						try {
							AppConstant()
								.copyStream(image!!, outStream)
						} finally {
							outStream.close()
							image?.close()
						}
						startCrop()
					} catch (e: Exception) {
						ErrorReportTask()
							.execute(
								"QuoteActivity - onactivityresult-gallery",
								e.localizedMessage
							)
					}
				} else if (requestCode == cropRequestCode) {
					try {
						val path = data!!.getStringExtra("image-path")
						// A result without the path extra leaves the background unchanged. When
						// the path is present, the image is read from the fixed cache file, not
						// from that path.
						if (path == null) {
							return
						}
						findViewById<ImageView>(R.id.bg)
							.background = BitmapDrawable(
							resources, BitmapFactory
								.decodeFile(cacheDir.absolutePath + "/photo2.jpg")
						)
					} catch (e: Exception) {
						e.printStackTrace()
						ErrorReportTask()
							.execute(
								"QuoteActivity-onactivityresut2",
								e.localizedMessage
							)
					}
				} else if (requestCode == quoteRequestCode) {
					try {
						var textview: TextView? = null
						// If quoteIndex is past the end of quotes it wraps to 0 before indexing. A
						// negative index is not handled, and with an empty quotes list both
						// branches throw.
						if (AppConstant.quoteIndex < AppConstant.quotes.size) {
							textview = findViewById(R.id.quote)
							textview.text =
								AppConstant.quotes[AppConstant.quoteIndex].text
						} else {
							AppConstant.quoteIndex = 0
							textview = findViewById(R.id.quote)
							textview.text =
								AppConstant.quotes[AppConstant.quoteIndex].text
						}
					} catch (e: Exception) {
						e.printStackTrace()
						ErrorReportTask()
							.execute(
								"QuoteActivity-onactivityresut3",
								e.localizedMessage
							)
					}
				}
			} catch (e: Exception) {
				ErrorReportTask()
					.execute(
						"QuoteActivity-onactivityresutl",
						e.localizedMessage
					)
			}
		}
	}

	@SuppressLint(
		"ClickableViewAccessibility",
		"NotifyDataSetChanged"
	)
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		try {
			setContentView(R.layout.activity_quote)

			val adView = findViewById<AdView>(R.id.adView)

			// Loads one ad each time the activity is created.
			val adRequestBuilder = AdRequest
				.Builder()
			adView
				.loadAd(adRequestBuilder.build())

			// Opens the database, runs setUp and closes it again before any quote is shown from
			// AppConstant.quotes.
			val quoteDatabaseManager = QuoteDatabaseManager(this@QuoteActivity)
			quoteDatabaseManager.open()
			quoteDatabaseManager.setUp()
			quoteDatabaseManager.close()

			// One eighth of the usable width, so 1080 gives six square buttons of 135 pixels.
			val buttonwidth = AppConstant.baseWidth / 8
			findViewById<ImageView>(R.id.layoutBtn).layoutParams.width =
				buttonwidth
			findViewById<ImageView>(R.id.layoutBtn).layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.stylesBtn).layoutParams.width =
				buttonwidth

			findViewById<ImageView>(R.id.stylesBtn).layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.sizeBtn).layoutParams.width =
				buttonwidth

			findViewById<ImageView>(R.id.sizeBtn).layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.doneBtn).layoutParams.width =
				buttonwidth

			findViewById<ImageView>(R.id.doneBtn).layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.galleryBtn).layoutParams.width =
				buttonwidth

			findViewById<ImageView>(R.id.galleryBtn)
				.layoutParams.height =
				buttonwidth

			findViewById<ImageView>(R.id.quoteBtn).layoutParams.width =
				buttonwidth

			findViewById<ImageView>(R.id.quoteBtn).layoutParams.height =
				buttonwidth

			// BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
			// for example before any image has been picked.
			findViewById<ImageView>(R.id.bg)
				.background = BitmapDrawable(
				resources, BitmapFactory
					.decodeFile(cacheDir.absolutePath + "/photo2.jpg")
			)

			var quoteText: TextView? = null
			if (AppConstant.quoteIndex < AppConstant.quotes.size) {
				quoteText = findViewById<CustomTextView>(R.id.quote)
				quoteText.text =
					AppConstant.quotes[AppConstant.quoteIndex].text
			} else {
				AppConstant.quoteIndex = 0
				quoteText = findViewById<CustomTextView>(R.id.quote)
				quoteText.text =
					AppConstant.quotes[AppConstant.quoteIndex].text
			}

			// The quote spans the full width, wraps its height and is centred in the parent.
			val layoutParams = LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT
			)
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
			findViewById<CustomTextView>(R.id.quote).layoutParams =
				layoutParams

			// Both panels start hidden; StylesToggleListener and SizeToggleListener are attached
			// below to the buttons that open them.
			findViewById<LinearLayout>(R.id.styles_Layout)
				.visibility = View.GONE

			findViewById<LinearLayout>(R.id.size_Layout)
				.visibility = View.GONE


			findViewById<ImageView>(R.id.layoutBtn)
				.setOnClickListener(
					QuoteLayoutClickListener(this)
				)

			findViewById<ImageView>(R.id.galleryBtn)
				.setOnClickListener(
					PickImageClickListener(this)
				)

			findViewById<ImageView>(R.id.quoteBtn)
				.setOnClickListener(
					QuoteListClickListener(this)
				)

			findViewById<ImageView>(R.id.stylesBtn)
				.setOnClickListener(
					StylesToggleListener(this)
				)

			findViewById<ImageView>(R.id.doneBtn)
				.setOnClickListener(
					SaveQuoteClickListener(this)
				)

			findViewById<ImageView>(R.id.sizeBtn)
				.setOnClickListener(
					SizeToggleListener(this)
				)


			findViewById<RecyclerView>(R.id.stylesRecyclerview)
				.layoutManager = LinearLayoutManager(
				this,
				LinearLayoutManager.HORIZONTAL,
				false
			)
			findViewById<RecyclerView>(R.id.stylesRecyclerview)
				.adapter = QuoteStyleAdapter(
				styleSizeListener
			)


			findViewById<RecyclerView>(R.id.sizeRecyclerview)
				.layoutManager = LinearLayoutManager(
				this,
				LinearLayoutManager.HORIZONTAL,
				false
			)
			findViewById<RecyclerView>(R.id.sizeRecyclerview)
				.adapter = FontSizeAdapter(styleSizeListener)


			// These starting values (white text, blue stroke, width 25) stay in place until the
			// user picks from the lists.
			findViewById<CustomTextView>(R.id.quote).setTextColor(Color.WHITE)
			findViewById<CustomTextView>(R.id.quote)
				.setStrokeColor(Color.BLUE)
			findViewById<CustomTextView>(R.id.quote).setTextWidth(25f)


			findViewById<ImageView>(R.id.bg).setOnTouchListener(
				object : SwipeTouchListener(this) {
					override fun onSwipeLeft() {
						// Moves to the next quote and wraps from the last one to 0; with 5 quotes,
						// index 4 becomes 0.
						AppConstant.quoteIndex =
							if (AppConstant.quoteIndex < AppConstant.quotes.size - 1) AppConstant
								.quoteIndex + 1 else 0
						findViewById<CustomTextView>(R.id.quote)
							.text = AppConstant
							.quotes[AppConstant.quoteIndex].text

						val animation = AnimationUtils.loadAnimation(
							this@QuoteActivity,
							R.anim.right_to_left
						)
						findViewById<CustomTextView>(R.id.quote)
							.startAnimation(animation)
					}

					override fun onSwipeRight() {
						// Moves to the previous quote and wraps from 0 to the last one; with 5
						// quotes, index 0 becomes 4.
						AppConstant.quoteIndex =
							if (AppConstant.quoteIndex > 0) AppConstant
								.quoteIndex - 1 else AppConstant
								.quotes.size - 1
						findViewById<CustomTextView>(R.id.quote)
							.text = AppConstant
							.quotes[AppConstant.quoteIndex].text

						val animation = AnimationUtils.loadAnimation(
							this@QuoteActivity,
							R.anim.left_to_right
						)
						findViewById<CustomTextView>(R.id.quote)
							.startAnimation(animation)
					}
				})
		} catch (e: java.lang.Exception) {
			ErrorReportTask()
				.execute("QuoteActivity-onCreate", e.localizedMessage)
		}
	}

	fun startCrop() {
		try {
			// Creates the file if it is missing so the crop screen always gets a real path. The
			// same file later backs the background once the crop result arrives.
			val f = File(cacheDir.absolutePath + "/photo2.jpg")
			if (!f.exists()) {
				f.createNewFile()
			}
			val intent = Intent(
				this@QuoteActivity,
				CropImage::class.java
			)
			intent.putExtra("image-path", f.absolutePath)
			intent.putExtra("scale", true)
			// Sets a 2:3 width-to-height crop ratio; the result comes back to onActivityResult
			// under cropRequestCode.
			intent.putExtra("aspectX", 2)
			intent.putExtra("aspectY", 3)
			startActivityForResult(intent, cropRequestCode)
		} catch (e: Exception) {
			e.printStackTrace()
			ErrorReportTask()
				.execute(
					"QuoteActivity-crop",
					e.localizedMessage
				)
		}
	}
}
