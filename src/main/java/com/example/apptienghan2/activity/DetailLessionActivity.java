/*
 * Shows one lesson: the title and body come from intent extras, the body is rendered as HTML into
 * a TextView, and each image in it is downloaded from its URL in the background. Html.fromHtml
 * calls getDrawable for every image; that call returns a placeholder drawable at once and starts a
 * LoadImage task. When the download succeeds, the task switches that same drawable to the real
 * bitmap and sets the text again so the TextView lays it out anew. The left navigation icon goes
 * back.
 */
package com.example.apptienghan2.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.apptienghan2.R;
import com.example.apptienghan2.customview.INavigationOnClick;
import com.example.apptienghan2.customview.NavigationBar;
import com.example.apptienghan2.util.Const;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class DetailLessionActivity extends AppCompatActivity implements Html.ImageGetter,INavigationOnClick {
    private String title;
    private String content;
    private String contenNew = "";
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.nv_bar)
    NavigationBar nvBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_lession);
        // Binding must come before the init calls, because they use nvBar and tvContent.
        ButterKnife.bind(this);
        initNavigationBar();
        initViews();
        initData();
    }

    private void initNavigationBar() {
        title = getIntent().getStringExtra(Const.KEY_TITLE);
        nvBar.reSetAll();
        nvBar.setTitle(title);
        nvBar.setIconLeft(R.drawable.ic_back);
        nvBar.setINavigationOnClick(this);
    }

    private void initData() {
        Spanned spanned;
        // Requires the content extra to be set, since contains is called on it directly.
        content=getIntent().getStringExtra(Const.key_content);
        // HTML rendering collapses plain line breaks, so they become <br /> tags; for example
        // "a\r\nb\nc" becomes "a<br />b<br />c". The replacement only runs when at least one
        // "\r\n" pair is present, so text that uses bare "\n" alone keeps its raw newlines.
        if(content.contains("\r\n")) {
            contenNew = content.replaceAll("(\r\n|\n)", "<br />");
            // Passing this as the image getter sends every img source to getDrawable; no tag
            // handler is given.
            spanned=Html.fromHtml(contenNew,this,null);
            tvContent.setText(spanned);
        } else {
            spanned=Html.fromHtml(content,this,null);
            tvContent.setText(spanned);
        }
    }

    private void initViews() {

    }

    @Override
    public Drawable getDrawable(String source) {
        // Level 0 holds the placeholder and LoadImage later fills level 1, so the span keeps one
        // drawable object while its picture changes.
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable emptyDrawable = getResources().getDrawable(R.drawable.ic_launcher_background);
        levelListDrawable.addLevel(0, 0, emptyDrawable);
        // Bounds are set now because the span sizes the image from them before any download has
        // finished.
        levelListDrawable.setBounds(0, 0, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight());

        new LoadImage().execute(source, levelListDrawable);
        return levelListDrawable;
    }

    @Override
    public void OnLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    public class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            // The drawable is kept in the task so that onPostExecute, which runs on the main
            // thread, can update the very object already held by the span.
            mDrawable = (LevelListDrawable) params[1];
            // Any failure returns null, and onPostExecute then leaves the placeholder in place.
            // The stream is closed once the bitmap is decoded.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, bitmapDrawable);
                // The drawable is resized to the bitmap's pixel size and the text is set again so
                // the TextView measures the spans anew for the larger image.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);

                CharSequence text = tvContent.getText();
                tvContent.setText(text);
            }
        }
    }
}
