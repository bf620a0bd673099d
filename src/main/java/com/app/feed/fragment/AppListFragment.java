/*
 * Builds a two-column list of rows from a web page and a follow-up request, with pull-to-refresh
 * and load-more on a SmartRefreshLayout. loadList fetches the page at url and cuts eight values
 * out of its text into the string fields. It turns an optional folder section into row maps and
 * then sends a second request carrying those eight values as parameters. loadMore reuses the
 * stored values, advancing only pageNum, so it depends on a prior loadList success having filled
 * them. The static helpers take the fragment and binding as arguments instead of using this.
 */
package com.app.feed.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.main.BitmapUpdateRunnable;
import com.app.wlrjk.base.BaseFragment;
import com.app.wlrjk.databinding.FragmentAppListBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.ui.AppUtils;
import app.ui.ResponseCallback;
import http.HttpRequest;
import listener.RefreshFailRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Filled by loadList from the first response and echoed as the parameters of every second
     * request; pageNum must hold a decimal integer, because loadMore runs it through
     * Integer.parseInt.
     */
    private String url,upUrl,link,fileId,uid,pageNum,report,tag,key;
    private int position;
    /**
     * Read and written only through the accessors below; the map built while parsing folders is a
     * separate local variable.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows handed to the list: loadList clears it, adds the app_top rows first, then appends the
     * parsed folder rows in page order.
     */
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Cleared at the start of each loadList so rows from an earlier page are not added to listmap
     * twice.
     */
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Fixed leading rows from the constructor, copied into listmap on every loadList.
     */
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    private HashMap<String, Object> moreMap = new HashMap<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();

    /**
     * With this constructor url stays null and app_top stays empty.
     */
    public AppListFragment() {
    }

    public AppListFragment(String url, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.url = url;
        this.position = position;
        this.app_top = app_top;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the first load follows the
        // same path as a manual pull.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity context) {
        // Keeps up to 9999 off-screen item views, so rows scrolled away and back are not rebound.
        binding.rv.setItemViewCacheSize(9999);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.rv.setLayoutManager(layoutManager);
        binding.srl.setOnRefreshListener(refreshLayout -> loadInBackground(this,binding,binding.srl));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMore(this,binding,binding.srl));
        // The sx view hides the layout view and starts a new refresh through resetAndRefresh.
        binding.sx.setOnClickListener(view -> resetAndRefresh(binding, view));
    }

    /**
     * Resets the row lists, fetches the page and, on success, parses it and sends the second
     * request; the callbacks run after this method returns.
     */
    public static void loadList(AppListFragment fragment, FragmentAppListBinding binding) {
        fragment.listmap.clear();
        fragment.list.clear();
        fragment.folder.clear();
        // The top rows go in before any network work, so listmap already holds them if the page
        // request fails.
        fragment.listmap.addAll(fragment.app_top);
        HttpRequest pageRequest = new HttpRequest();
        pageRequest.url = fragment.url;
        // The header name comes from stringDecrypt with key 43, giving mask 43 ^ 91 = 112; the
        // value is the device's default WebView user agent.
        pageRequest.addHeader(stringDecrypt("", 43),
                WebSettings.getDefaultUserAgent(fragment.requireContext()));
        pageRequest.build().enqueue(new AppListSource(fragment, binding) {
            @Override public final void onSuccess(int code, Object result) {
                String response=(String)result;
                try{
                    // requireContext throws IllegalStateException once the fragment is detached,
                    // and each of these calls then jumps to the outer catch before more fields are
                    // set or the second request goes out.
                    fragment.requireContext();
                    String section = AppUtils.extractBetween(response, decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.link = AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.fileId = AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.uid = AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.requireContext();
                    // The start marker is itself a value read from section plus a fixed suffix, so
                    // pageNum is located in the full response at a place named inside section; tag
                    // and key below are found the same way.
                    fragment.pageNum = AppUtils.extractBetween(response, AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh("")) + decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.report = AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.requireContext();
                    fragment.tag = AppUtils.extractBetween(response, AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh("")) + decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.requireContext();
                    fragment.key = AppUtils.extractBetween(response, AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh("")) + decryptRefresh(""), decryptRefresh(""));
                    fragment.requireContext();
                    fragment.upUrl = AppUtils.extractBetween(section, decryptRefresh(""), decryptRefresh(""));
                    // Folder parsing has its own catch, so a malformed folder section still lets
                    // the second request be sent with the values already read.
                    try{
                        if(response.contains(decryptRefresh(""))){
                        String folder=  AppUtils.extractBetween(response, decryptRefresh(""), "");
                        String[] folderArray = folder.split(decryptRefresh(""));
                        if (folderArray.length != 0) {
                            for (String one : folderArray) {
                                // Each piece of the split folder text becomes one row: three
                                // values cut from the piece and a fourth entry whose value is the
                                // same for every row.
                                HashMap<String,Object>map=new HashMap<>();
                                    map.put(decryptRefresh(""), AppUtils.extractBetween(one, decryptRefresh(""), decryptRefresh("")));
                                    map.put(decryptRefresh(""), AppUtils.extractBetween(one, decryptRefresh(""), decryptRefresh("")));
                                    map.put(decryptRefresh(""), AppUtils.extractBetween(one, decryptRefresh(""), decryptRefresh("")));
                                    map.put(decryptRefresh(""), decryptRefresh(""));
                                    fragment.folder.add(map);
                            }
                            // folder is appended in one block after the loop, so listmap ends as
                            // the top rows followed by the folder rows.
                            fragment.listmap.addAll(fragment.folder);
                        }
                    }}catch(Exception e){e.printStackTrace();}
                    HttpRequest request = new HttpRequest();
                    // The second request's address is a fixed prefix, a piece cut out of
                    // fragment.url, and a fixed suffix, with the same user agent header and the
                    // eight fields as parameters.
                    request.url = decryptRefresh("")+AppUtils.extractBetween(fragment.url, decryptRefresh(""), decryptRefresh(""))+decryptRefresh("");
                    request.addHeader(decryptRefresh(""), WebSettings.getDefaultUserAgent(fragment.context));
                    request.addParam(decryptRefresh(""), fragment.link);
                    request.addParam(decryptRefresh(""), fragment.fileId);
                    request.addParam(decryptRefresh(""), fragment.uid);
                    request.addParam(decryptRefresh(""), fragment.pageNum);
                    request.addParam(decryptRefresh(""), fragment.report);
                    request.addParam(decryptRefresh(""), fragment.tag);
                    request.addParam(decryptRefresh(""), fragment.key);
                    request.addParam(decryptRefresh(""), fragment.upUrl);
                    // The callback receives this AppListSource.
                    request.build().enqueue(new AppListRefreshCallback(this));
                } catch (Exception e) {
                    e.printStackTrace(); // 捕获并打印异常
                }
            }

            // Decodes a hex string whose bytes are XOR-chained with a fixed key
            public static String decryptRefresh(String input) {
                try {
                    // Each pair of characters gives one byte: the position of the first in the
                    // lookup string shifted left by four, ORed with the position of the second; an
                    // odd trailing character is dropped, so "abc" yields one byte.
                    int length = input.length() / 2;
                    char[] hexChars = input.toCharArray();
                    byte[] encryptedBytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(hexChars[pos]) << 4;
                        encryptedBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
                    }
                    byte mask = (byte) 85;
                    // The first byte is XORed with 0x14; each later byte becomes the previous
                    // output XOR the input byte XOR 85. An input shorter than two characters
                    // leaves encryptedBytes empty, so index 0 throws and lands in the catch.
                    byte prev = (byte) (encryptedBytes[0] ^ 0x14);
                    encryptedBytes[0] = prev;
                    for (int i = 1; i < length; i++) {
                        prev = (byte) (prev ^ encryptedBytes[i] ^ mask);
                        encryptedBytes[i] = prev;
                    }
                    return new String(encryptedBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final void onFailure(Exception e) {
                // The failure runnable is posted to the activity's UI thread along with the
                // binding.
                fragment.context.runOnUiThread(new RefreshFailRunnable(0, binding));
            }
        });
    }

    /**
     * Fetches the next page by repeating the two-step request with pageNum raised by one; the page
     * itself is only fetched again, and none of its values are read into the fields.
     */
    public static void loadMore(AppListFragment fragment, FragmentAppListBinding binding, SmartRefreshLayout refreshLayout){
        try{
            // For example "3" becomes "4" before any request; a null or non-numeric pageNum throws
            // NumberFormatException, which skips both requests.
            fragment.pageNum=String.valueOf(Integer.parseInt(fragment.pageNum)+1);

        HttpRequest pageRequest = new HttpRequest();
        pageRequest.url = fragment.url;
        pageRequest.addHeader(stringDecrypt("", 43),
                WebSettings.getDefaultUserAgent(fragment.requireContext()));
        pageRequest.build().enqueue(new AppListSource(fragment, binding) {
        @Override
        @SuppressLint("NewApi")
        public final void onSuccess(int code, Object result) {
            String response=(String)result;
            try{
                fragment.requireContext();
                AppUtils.extractBetween(response, decryptLoadMore(""), decryptLoadMore(""));
                    HttpRequest request = new HttpRequest();
                    // Same address pattern and parameters as the refresh request, but the reply
                    // goes to AppListLoadMoreCallback.
                    request.url = decryptLoadMore("")+AppUtils.extractBetween(fragment.url, decryptLoadMore(""), decryptLoadMore(""))+decryptLoadMore("");
                    request.addHeader(decryptLoadMore(""), WebSettings.getDefaultUserAgent(fragment.context));
                    request.addParam(decryptLoadMore(""), fragment.link);
                    request.addParam(decryptLoadMore(""), fragment.fileId);
                    request.addParam(decryptLoadMore(""), fragment.uid);
                    request.addParam(decryptLoadMore(""), fragment.pageNum);
                    request.addParam(decryptLoadMore(""), fragment.report);
                    request.addParam(decryptLoadMore(""), fragment.tag);
                    request.addParam(decryptLoadMore(""), fragment.key);
                    request.addParam(decryptLoadMore(""), fragment.upUrl);
                    request.build().enqueue(new AppListLoadMoreCallback(this));
                } catch (Exception e) {
                    e.printStackTrace(); // 捕获并打印异常
                }

            }

            // Decodes a hex string whose bytes are XOR-chained with a fixed key
            public static String decryptLoadMore(String input) {
                try {
                    int length = input.length() / 2;
                    char[] hexChars = input.toCharArray();
                    byte[] encryptedBytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int pos = i * 2;
                        int high = "".indexOf(hexChars[pos]) << 4;
                        encryptedBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
                    }
                    // The hex and chaining steps match decryptRefresh; only the mask 95 and the
                    // first-byte key 0x33 differ.
                    byte mask = (byte) 95;
                    byte prev = (byte) (encryptedBytes[0] ^ 0x33);
                    encryptedBytes[0] = prev;
                    for (int i = 1; i < length; i++) {
                        prev = (byte) (prev ^ encryptedBytes[i] ^ mask);
                        encryptedBytes[i] = prev;
                    }
                    return new String(encryptedBytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override public final void onFailure(Exception e) {
                // Undoes the increment, so "4" returns to "3" and the next load-more asks for the
                // same page again; finishLoadMore(false) ends the footer's loading state as
                // failed.
                fragment.pageNum = String.valueOf(Integer.parseInt(fragment.pageNum) - 1);
                binding.srl.finishLoadMore(false);
            }
        });}catch (NumberFormatException e) {
            // 捕获并处理数字转换失败的异常
            e.printStackTrace();
        }
    }

    public static void loadInBackground(AppListFragment fragment, FragmentAppListBinding binding, SmartRefreshLayout refreshLayout){
        // Each refresh creates a new single-thread executor and hands it a BitmapUpdateRunnable
        // with mode 1, the fragment and the binding.
        Executors.newSingleThreadExecutor().execute(new BitmapUpdateRunnable(1,fragment,binding));
    }

    public static void resetAndRefresh(FragmentAppListBinding binding, View view){
        // Hiding layout before autoRefresh means the refresh starts with that view out of sight.
        binding.layout.setVisibility(View.GONE);
        binding.srl.autoRefresh();
    }

    /**
     * Turns a hex string into text: two characters per byte via the lookup string, then a chain
     * where the first byte is XORed with 123 and each later byte is the previous output XOR the
     * input byte XOR (key ^ 91).
     */
    public static String stringDecrypt(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] hexChars = input.toCharArray();
            byte[] encryptedBytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(hexChars[pos]) << 4;
                encryptedBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 91);
            // Worked example with key 43 (mask 0x70): input bytes 0x10, 0x20 give 0x10 ^ 0x7B =
            // 0x6B, then 0x6B ^ 0x20 ^ 0x70 = 0x3B.
            byte prev = (byte) (encryptedBytes[0] ^ 123);
            encryptedBytes[0] = prev;
            for (int i = 1; i < length; i++) {
                prev = (byte) (prev ^ encryptedBytes[i] ^ mask);
                encryptedBytes[i] = prev;
            }
            return new String(encryptedBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The accessors return and replace the field references directly, so callers share the same
     * map and lists the fragment holds.
     */
    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public HashMap<String, Object> getMoreMap() {
        return moreMap;
    }

    public void setMoreMap(HashMap<String, Object> moreMap) {
        this.moreMap = moreMap;
    }

    public ArrayList<HashMap<String, Object>> getList() {
        return list;
    }

    public void setList(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
    }

    /**
     * Returns the live list that loadList clears and refills, so a holder of this reference sees
     * every refresh.
     */
    public ArrayList<HashMap<String, Object>> getListmap() {
        return listmap;
    }

    public ArrayList<HashMap<String, Object>> getMorelistmap() {
        return morelistmap;
    }

    public void setMorelistmap(ArrayList<HashMap<String, Object>> morelistmap) {
        this.morelistmap = morelistmap;
    }
}
