/*
 * Screen where the user types text and picks a text colour from a generated HSV palette and a font
 * from the assets/fonts folder. The result is returned to the caller with RESULT_OK as the extras
 * TYPEFACE_NAME, COLOR_CODE and TEXT. Before any pick, the constructor sets the defaults: the
 * first font file name and the resource id of red10. onCreate resolves that id into a colour int.
 * Two RecyclerView grids show the choices, and each cell's click is handled by
 * ColorPickerClickListener or FontPickerClickListener, which receive the adapter and the cell's
 * position. The colour and font panels are toggled so that opening one hides the other.
 */
package com.ixritro.naturephotoblender;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TextActivity extends AppCompatActivity {

    public EditText textInput;
    public RecyclerView colorsRecycler, fontsRecycler;
    public LinearLayout doneButton, colorsToggle, fontsToggle;
    public ImageButton backButton;
    /**
     * Font file name sent back as TYPEFACE_NAME; the default is the first entry of fontFiles.
     */
    public String typefaceName;
    /**
     * File names under assets/fonts/; their order is the order of the font grid, so a grid
     * position indexes this array.
     */
    public String[] fontFiles = {"Courgette-Regular.ttf",
            "GreatVibes-Regular.ttf",
            "LilitaOne-Regular.ttf",
            "Margarine-Regular.ttf",
            "Monoton-Regular.ttf",
            "MontserratAlternates-Black.ttf",
            "Orbitron-Black.ttf",
            "Pacifico-Regular.ttf",
            "PermanentMarker-Regular.ttf",
            "Poppins-Black.ttf",
            "PressStart2P-Regular.ttf",
            "ShadowsIntoLight.ttf",
            "Srisakdi-Regular.ttf"};
    /**
     * Holds a colour resource id from the constructor until onCreate, and from then on a packed
     * ARGB colour that is returned as COLOR_CODE.
     */
    public int colorCode;

    /**
     * Builds an opaque ARGB int from hue, saturation and value; for example, (120, 1, 1) gives
     * pure green, 0xFF00FF00. Hue 360 wraps round to the same red as hue 0.
     */
    public static int toHsvColor(float H, float S, float V) {
        float[] hsv = new float[3];
        hsv[0] = H; // Hue is specified 0-360
        hsv[1] = S; // Saturation is specified 0-1.
        hsv[2] = V; // Value is specified 0-1.

        return Color.HSVToColor(hsv);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().hide();
        }
        // Hides the action bar when one exists and makes the window full screen before the layout
        // is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_text);
        textInput = (EditText) findViewById(R.id.edittextForText);
        colorsRecycler = (RecyclerView) findViewById(R.id.colorsRecyclerview);
        fontsRecycler = (RecyclerView) findViewById(R.id.fontsRecyclerview);
        doneButton = (LinearLayout) findViewById(R.id.done);
        colorsToggle = (LinearLayout) findViewById(R.id.colors);
        fontsToggle = (LinearLayout) findViewById(R.id.fonts);

        backButton = (ImageButton) findViewById(R.id.backButton);

        // colorCode starts as the first resource id from the constructor; it is resolved to that
        // colour here, before it colours the text.
        colorCode = getResources().getColor(colorCode, getTheme());
        textInput.setTextColor(colorCode);

        // Nine swatches per row.
        colorsRecycler.setLayoutManager(new GridLayoutManager(this, 9));
        // Palette: pure hues, lighter tints, darker shades, then a grey ramp
        ArrayList<Integer> colors = new ArrayList<>();
        // Hue runs 0, 20, …, 360, which is 19 steps, so red appears at both ends. This loop adds
        // 19 full colours, the tint loop 57 and the shade loop 38. With the grey ramp's 11, the
        // palette holds 125 colours.
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 0.25f, 1.0f));
            colors.add(toHsvColor(hue, 0.5f, 1.0f));
            colors.add(toHsvColor(hue, 0.75f, 1.0f));
        }
        for (int hue = 0; hue <= 360; hue += 20) {
            colors.add(toHsvColor(hue, 1.0f, 0.5f));
            colors.add(toHsvColor(hue, 1.0f, 0.75f));
        }
        // Float division gives values 0.0 to 1.0 in tenths, black through greys to white; step 5
        // gives mid grey at 0.5.
        for (int step = 0; step <= 10; step++) {
            colors.add(toHsvColor(0.0f, 0.0f, step / 10f));
        }
        colorsRecycler.setAdapter(new ColorAdapter(this, colors));

        // Two font samples per row.
        fontsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        fontsRecycler.setAdapter(new FontAdapter(this, fontFiles));



        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is refused; text of spaces alone passes this check and is
                // returned.
                if (!textInput.getText().toString().isEmpty()) {
                    Intent intent = new Intent();
                    intent.putExtra("TYPEFACE_NAME", typefaceName);
                    intent.putExtra("COLOR_CODE", colorCode);
                    intent.putExtra("TEXT", textInput.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(TextActivity.this, "Please enter text", Toast.LENGTH_SHORT).show();
                }
            }
        });

        colorsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colour panel opens only when it is GONE; from any other state, including
                // INVISIBLE, it becomes GONE. Either way the font panel is hidden first.
                if (fontsRecycler.getVisibility() == View.VISIBLE)
                    fontsRecycler.setVisibility(View.GONE);
                colorsRecycler.setVisibility(colorsRecycler.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        fontsToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (colorsRecycler.getVisibility() == View.VISIBLE)
                    colorsRecycler.setVisibility(View.GONE);
                // Unlike the colour toggle, this flips on VISIBLE, so a font panel that is
                // INVISIBLE or GONE becomes VISIBLE.
                fontsRecycler.setVisibility(fontsRecycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    public TextActivity() {
        // Only element 0 of this array is kept, so the default colour is the first one, red10, and
        // the rest is never read.
        colorCode = new int[]{
                R.color.red10, R.color.red20, R.color.red30, R.color.red40, R.color.red50, R.color.red60, R.color.red70, R.color.red80, R.color.red90,
                R.color.pink10, R.color.pink20, R.color.pink30, R.color.pink40, R.color.pink50, R.color.pink60, R.color.pink70, R.color.pink80, R.color.pink90,
                R.color.purple10, R.color.purple20, R.color.purple30, R.color.purple40, R.color.purple50, R.color.purple60, R.color.purple70, R.color.purple80, R.color.purple90,
                R.color.deepPurple10, R.color.deepPurple20, R.color.deepPurple30, R.color.deepPurple40, R.color.deepPurple50, R.color.deepPurple60, R.color.deepPurple70, R.color.deepPurple80, R.color.deepPurple90,
                R.color.teal10, R.color.teal20, R.color.teal30, R.color.teal40, R.color.teal50, R.color.teal60, R.color.teal70, R.color.teal80, R.color.teal90,
                R.color.green10, R.color.green20, R.color.green30, R.color.green40, R.color.green50, R.color.green60, R.color.green70, R.color.green80, R.color.green90,
                R.color.orange10, R.color.orange20, R.color.orange30, R.color.orange40, R.color.orange50, R.color.orange60, R.color.orange70, R.color.orange80, R.color.orange90
        }[0];
        // Field initialisers run before the constructor body, so fontFiles is already filled when
        // its first entry is read here.
        typefaceName = fontFiles[0];
    }


    /**
     * Adapter for the font grid: one cell per file name, each label drawn in its own font.
     */
    public final class FontAdapter extends RecyclerView.Adapter {
        public final TextActivity textActivity = TextActivity.this;
        public final Context context;
        public final String[] fontFiles;

        public FontAdapter(Context context, String[] fontFiles) {
            this.context = context;
            this.fontFiles = fontFiles;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(context).inflate(R.layout.fonts_adapter_item, parent, false);
            return new FontViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final FontViewHolder fontViewHolder = (FontViewHolder) holder;
            // The Typeface is loaded from assets again on every bind, so it is created each time a
            // cell scrolls into view.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + fontFiles[position]);
            fontViewHolder.fontLabel.setTypeface(tf);
            // The listener receives the adapter, the loaded Typeface and the position, which
            // indexes fontFiles.
            fontViewHolder.itemView.setOnClickListener(new FontPickerClickListener(this, tf, position));
        }

        @Override
        public int getItemCount() {
            return fontFiles.length;
        }

        public final class FontViewHolder extends RecyclerView.ViewHolder {
            public TextView fontLabel;

            public FontViewHolder(@NonNull View itemView) {
                super(itemView);
                fontLabel = itemView.findViewById(R.id.fontsItemTextv);
            }
        }
    }

    /**
     * Adapter for the colour grid: one swatch per packed colour in the list built in onCreate, in
     * the same order.
     */
    public final class ColorAdapter extends RecyclerView.Adapter {
        public final TextActivity textActivity = TextActivity.this;
        public final Context context;
        public final ArrayList<Integer> colors;

        public ColorAdapter(Context context, ArrayList<Integer> colors) {
            this.context = context;
            this.colors = colors;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View v = LayoutInflater.from(context).inflate(R.layout.textcolor_adapter_item, parent, false);
            return new ColorViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
            // The list holds ARGB ints rather than resource ids, so each one is applied to the
            // swatch directly.
            colorViewHolder.colorSwatch.setBackgroundColor(colors.get(position));
            System.out.println("CCCCCCCCCCCCCCCC   " + colors.get(position));
            // The listener receives the adapter and the position, which indexes colors.
            colorViewHolder.itemView.setOnClickListener(new ColorPickerClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        public final class ColorViewHolder extends RecyclerView.ViewHolder {
            public ImageView colorSwatch;

            public ColorViewHolder(@NonNull View itemView) {
                super(itemView);
                colorSwatch = itemView.findViewById(R.id.color_item_imgv);
            }
        }
    }

}
