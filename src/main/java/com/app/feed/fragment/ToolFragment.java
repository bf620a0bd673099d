/*
 * Builds ten tool entries, each a map filled through MapHelper.putEntry plus an icon drawable, and
 * shows them through a ToolAdapter on the binding's RecyclerView. onInitView fills the list and
 * routes taps to handleToolItemClick. That method reads the tapped entry's name and starts
 * whichever of ten activities has a matching string. Every key and compared string comes from
 * stringDecrypt, which turns an encoded string and an int key into text at run time.
 */
package com.app.feed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.movie.activity.MovieActivity;
import com.app.music.activity.MusicActivity;
import com.app.main.BuyerWelfareActivity;
import com.app.main.GameActivity;
import com.app.main.MusicKgActivity;
import com.app.main.NewsActivity;
import com.app.main.QqBindingActivity;
import com.app.main.R;
import com.app.main.RandomBeautiesActivity;
import com.app.main.ShortVideoActivity;
import com.app.main.VideoParseActivity;
import com.app.wlrjk.adapter.ToolAdapter;
import com.app.wlrjk.base.BaseAdapter;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentToolBinding;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.MapHelper;

public class ToolFragment extends BaseFragment<FragmentToolBinding> {
    public AgentWeb mAgentWeb;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onInitView(Bundle savedInstanceState, FragmentToolBinding binding, FragmentActivity activity) {
        // Insertion order is the order handed to the adapter. Clicks are matched by name and not
        // by position, so reordering the entries does not change which activity each one opens.
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();

        HashMap<String, Object> music = new HashMap<>();
        // Java evaluates the innermost putEntry first, and each result is passed as an argument to
        // the next call out. All three calls receive the same map, and the outermost call's return
        // value becomes the key under which the icon drawable is stored.
        music.put(MapHelper.putEntry("", 75, music,
                        MapHelper.putEntry("", 75, music,
                                MapHelper.putEntry("", 75, music, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.ms));
        items.add(music);

        HashMap<String, Object> music_kg = new HashMap<>();
        music_kg.put(MapHelper.putEntry("", 75, music_kg,
                        MapHelper.putEntry("", 75, music_kg,
                                MapHelper.putEntry("", 75, music_kg, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.gem));
        items.add(music_kg);

        HashMap<String, Object> movie = new HashMap<>();
        movie.put(MapHelper.putEntry("", 75, movie,
                        MapHelper.putEntry("", 75, movie,
                                MapHelper.putEntry("", 75, movie, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.dy));
        items.add(movie);

        HashMap<String, Object> video_parse = new HashMap<>();
        video_parse.put(MapHelper.putEntry("", 75, video_parse,
                        MapHelper.putEntry("", 75, video_parse,
                                MapHelper.putEntry("", 75, video_parse, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.video));
        items.add(video_parse);

        HashMap<String, Object> short_video = new HashMap<>();
        short_video.put(MapHelper.putEntry("", 75, short_video,
                        MapHelper.putEntry("", 75, short_video,
                                MapHelper.putEntry("", 75, short_video, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.dobyv));
        items.add(short_video);

        HashMap<String, Object> news = new HashMap<>();
        news.put(MapHelper.putEntry("", 75, news,
                        MapHelper.putEntry("", 75, news,
                                MapHelper.putEntry("", 75, news, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.yw));
        items.add(news);

        HashMap<String, Object> welfare = new HashMap<>();
        welfare.put(MapHelper.putEntry("", 75, welfare,
                        MapHelper.putEntry("", 75, welfare,
                                MapHelper.putEntry("", 75, welfare, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.sj));
        items.add(welfare);

        HashMap<String, Object> beautys = new HashMap<>();
        beautys.put(MapHelper.putEntry("", 75, beautys,
                        MapHelper.putEntry("", 75, beautys,
                                MapHelper.putEntry("", 75, beautys, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.mn));
        items.add(beautys);

        HashMap<String, Object> qqBinding = new HashMap<>();
        qqBinding.put(MapHelper.putEntry("", 75, qqBinding,
                        MapHelper.putEntry("", 75, qqBinding,
                                MapHelper.putEntry("", 75, qqBinding, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.qq));
        items.add(qqBinding);

        HashMap<String, Object> game = new HashMap<>();
        game.put(MapHelper.putEntry("", 75, game,
                        MapHelper.putEntry("", 75, game,
                                MapHelper.putEntry("", 75, game, stringDecrypt("", 75), "", 75), "", 75), "", 75),
                ContextCompat.getDrawable(context, R.mipmap.yxhc));
        items.add(game);

        // The adapter gets the list itself, so the ten maps built above are what it renders and
        // what it passes back to the click listener.
        BaseAdapter toolAdapter = new ToolAdapter(items);
        // The lambda only forwards the clicked view, its map and its position to the private
        // handler.
        toolAdapter.setOnItemClickListener((view, map, position) -> handleToolItemClick(view, map, position));
        // This caches up to 999 off-screen item views, so with ten entries the RecyclerView never
        // has to rebind a row when it scrolls back into view.
        binding.rv.setItemViewCacheSize(999);
        binding.rv.setAdapter(toolAdapter);
    }

    /**
     * The position argument is ignored, and the choice rests only on the name stored in the map.
     */
    private void handleToolItemClick(View view, HashMap map, int position) {
        // String.valueOf turns a missing key into the text "null", which keeps the equals calls
        // below from throwing.
        String name = String.valueOf(map.get(stringDecrypt("", 75)));
        // The checks are not chained with else, so every comparison runs on each click. A name
        // that matches none of them starts nothing.
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, MusicActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, MusicKgActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, MovieActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, VideoParseActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, ShortVideoActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, NewsActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, BuyerWelfareActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, RandomBeautiesActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, QqBindingActivity.class));
        }
        if (name.equals(stringDecrypt("", 75))) {
            startActivity(new Intent(context, GameActivity.class));
        }
    }


    /**
     * Nothing is deferred here; all setup happens eagerly in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * This static form takes the fragment as an explicit first argument and forwards to the
     * private instance method, so code outside the class can run the same click logic.
     */
    public static void onToolItemClick(
            ToolFragment _this,
            View view,
            HashMap map,
            int position) {
        _this.handleToolItemClick(view, map, position);
    }

    // Decodes a hex string, then undoes the chained XOR derived from the key.
    public static String stringDecrypt(String str, int key) {
        // Any exception thrown below is printed, and the method then returns an empty string
        // instead of propagating it.
        try {
            // Two input characters make one byte, so an odd trailing character is ignored. Input
            // shorter than two characters leaves bytes empty, and the bytes[0] access below then
            // throws into the catch.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Each character's index in the lookup string supplies one nibble. A character not
                // found there yields -1, which sets every bit of the combined value.
                bytes[i] = (byte) (("".indexOf(charArray[pos]) << 4)
                        | "".indexOf(charArray[pos + 1]));
            }
            // The key is cut to a byte and mixed with a fixed mask. For key 75 this gives 0x4B ^
            // 0x7B = 0x30.
            byte b = (byte) key;
            b ^= 0x7B;

            // The first byte is unmasked with its own constant and does not use the key.
            byte temp = bytes[0];
            temp ^= 0x51;
            bytes[0] = temp;

            // Each output byte is the previous output XOR the current input XOR b, so the loop
            // must run forward. With b = 0x30, inputs {0x00, 0x30} give 0x51, then 0x51 ^ 0x30 ^
            // 0x30 = 0x51.
            for (int i = 1; i < length; i++) {
                temp ^= bytes[i];
                temp ^= b;
                bytes[i] = temp;
            }
            // The charset is named by string. An unsupported name throws
            // UnsupportedEncodingException, which the catch handles.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
