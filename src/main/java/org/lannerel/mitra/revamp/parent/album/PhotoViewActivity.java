/*
 * Shows one album's pictures in a swipeable pager. The picture list arrives as a JSON string in
 * the "photoDetail" extra, and the pager opens at the "position" extra, which defaults to 0.
 */
package org.lannerel.mitra.revamp.parent.album;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.adapters.PhotoPagerAdapter;

import org.laxmi.school.R;
import org.lannerel.mitra.revamp.parent.album.AlbumModel.Picture;


public class PhotoViewActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private PhotoPagerAdapter pagerAdapter;

    private List<Picture> pictures;

    private int position;
    private String albumName;

    private void initViews() {
        viewPager = findViewById(R.id.photo_view_pager);

        String photoDetailString = getIntent().getStringExtra("photoDetail");

        Gson gson = new Gson();

        // The anonymous TypeToken subclass keeps the generic type List<Picture>, which erasure
        // would otherwise lose, so Gson builds Picture elements.
        Type type = new TypeToken<List<Picture>>(){}.getType();

        pictures = gson.fromJson(photoDetailString, type);

        albumName = getIntent().getStringExtra("album_name");
        position = getIntent().getIntExtra("position",0);

        pagerAdapter = new PhotoPagerAdapter(this,pictures,albumName);
        viewPager.setAdapter(pagerAdapter);
        // The index counts into the deserialized list, so the caller's position must match the
        // order of the JSON array.
        viewPager.setCurrentItem(position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view_new);
        // Must follow setContentView, because initViews looks up the pager in that layout.
        initViews();
    }
}
