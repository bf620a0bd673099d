/*
 * Shows a folder listing whose page URL comes from the launching intent, with pull-to-refresh and
 * load-more. A refresh fetches that page, scrapes request fields and any folder entries from it,
 * then sends those fields as parameters of a second request whose response goes to
 * FolderRefreshCallback. Load-more repeats the same two steps with the page number raised by one
 * and hands the result to FolderLoadMoreCallback. The scraped fields, the page counter and the
 * item lists are activity state shared by both paths and by the callback classes, which reach it
 * through the static accessors at the end. A text block found in the page can be opened in a
 * bottom sheet and copied to the clipboard.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.wlrjk.base.BaseActivity;
import com.app.wlrjk.databinding.ActivityLanzouFolderBinding;
import com.app.wlrjk.databinding.DialogTextBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import http.HttpRequest;
import app.ui.AppUtils;
import app.ui.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

	/**
	 * Item map handed to the callback classes through getRefreshParams and setRefreshParams; this
	 * class itself only stores it.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * List the screen builds on: a refresh clears it and refills it with the parsed folder entries
	 * before the second request is sent.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private String type;
	private String folderId;
	private String userId;
	/**
	 * Page number kept as a string because it is scraped from the page and sent back as a
	 * parameter; loadMore parses it as an integer, so it must hold digits.
	 */
	private String page;
	private String reply;
	private String t;
	private String k;
	private String upload;
	private String text;
	private String vip;
	/**
	 * Folder entries from the latest refresh, cleared at the start of each refresh and then copied
	 * into listmap.
	 */
	private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.statusBarColor(R.color.background);
		immersionBar.transparentNavigationBar();
		immersionBar.statusBarDarkFont(false);
		// Icons are dark for every uiMode value except exactly 33.
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
		immersionBar.init();
		binding.back.setOnClickListener(v -> onBackClick(v));
		
		AppUtils.setCornerRadii(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCornerRadii(context, binding.cardTwo, 24, 24, 24, 24);
		
		// Called before the click listener below is set, and it triggers the first load at once
		// through autoRefresh.
		initData();
		binding.contentCard.setOnClickListener(v -> showTextSheet(v));
	}
	
	
	private void initData() {
		// The listeners are registered before autoRefresh so that the refresh it starts reaches
		// loadFolder.
		binding.srl.setOnRefreshListener(this::loadFolder);
		binding.srl.setOnLoadMoreListener(this::loadMore);
		binding.srl.autoRefresh();
	}
	
	private void loadFolder(RefreshLayout refreshLayout) {
		// All three lists are emptied first so that a refresh rebuilds the listing instead of
		// appending to the previous one.
		listmap.clear();
		list.clear();
		folder.clear();
		try {
			HttpRequest request = new HttpRequest();
			request.url = getIntent().getStringExtra(stringDecrypt("", 93));
			request.addHeader(stringDecrypt("", 93), WebSettings.getDefaultUserAgent(context));
			request.build().enqueue(new ResponseCallback(1) {
				@Override
				public void onSuccess(int statusCode, Object responseData) {
					String body = (String) responseData;
					try {
						// The fields below are read from this section of the page; each one is
						// later sent as a parameter of the list request.
						String pageData = AppUtils.extractBetween(body, decryptFolderString(""), decryptFolderString(""));
						type = AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString(""));
						folderId = AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString(""));
						userId = AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString(""));
						// Two-step lookup: a name is first taken from the section, and the value
						// is then searched for in the whole body after that name plus a fixed
						// suffix. t and k are found the same way.
						page = AppUtils.extractBetween(body, AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString("")) + decryptFolderString(""), decryptFolderString(""));
						reply = AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString(""));
						t = AppUtils.extractBetween(body, AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString("")) + decryptFolderString(""), decryptFolderString(""));
						k = AppUtils.extractBetween(body, AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString("")) + decryptFolderString(""), decryptFolderString(""));
						upload = AppUtils.extractBetween(pageData, decryptFolderString(""), decryptFolderString(""));
						// The text card is shown, with a 400 ms transition, only when the body
						// contains the marker; otherwise it is hidden, so a stale text from the
						// previous refresh does not stay visible.
						if (body.contains(decryptFolderString(""))) {
							TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition().setDuration(400));
							binding.contentCard.setVisibility(View.VISIBLE);
							binding.content.setText(AppUtils.extractBetween(body, decryptFolderString(""), decryptFolderString("")));
						} else {
							binding.contentCard.setVisibility(View.GONE);
						}
						// Has its own catch, so a badly formed folder section only loses the
						// folders and the list request below is still sent.
						try {
							if (body.contains(decryptFolderString(""))) {
								String[] entries = AppUtils.extractBetween(body, decryptFolderString(""), "").split(decryptFolderString(""));
								if (entries.length != 0) {
									for (String entry : entries) {
										// Each entry becomes a map of three values parsed from it
										// plus one fixed fourth value.
										HashMap<String, Object> map = new HashMap<>();
										map.put(decryptFolderString(""), AppUtils.extractBetween(entry, decryptFolderString(""), decryptFolderString("")));
										map.put(decryptFolderString(""), AppUtils.extractBetween(entry, decryptFolderString(""), decryptFolderString("")));
										map.put(decryptFolderString(""), AppUtils.extractBetween(entry, decryptFolderString(""), decryptFolderString("")));
										map.put(decryptFolderString(""), decryptFolderString(""));
										folder.add(map);
									}
									// Folders are copied in only after every entry parsed, so
									// listmap holds them before the list request is sent.
									listmap.addAll(folder);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						HttpRequest listRequest = new HttpRequest();
						// requireNonNull throws when the intent extra is absent; the outer catch
						// then prints it and no list request is sent.
						listRequest.url = decryptFolderString("") + AppUtils.extractBetween(Objects.requireNonNull(getIntent().getStringExtra(decryptFolderString(""))), decryptFolderString(""), decryptFolderString("")) + decryptFolderString("");
						listRequest.addHeader(decryptFolderString(""), WebSettings.getDefaultUserAgent(context));
						listRequest.addParam(decryptFolderString(""), type);
						listRequest.addParam(decryptFolderString(""), folderId);
						listRequest.addParam(decryptFolderString(""), userId);
						listRequest.addParam(decryptFolderString(""), page);
						listRequest.addParam(decryptFolderString(""), reply);
						listRequest.addParam(decryptFolderString(""), t);
						listRequest.addParam(decryptFolderString(""), k);
						listRequest.addParam(decryptFolderString(""), upload);
						// The request is built only after all eight fields were set above, since
						// they are its parameters.
						listRequest.build().enqueue(new FolderRefreshCallback(new FolderCallbackOwner(LanzouFolderActivity.this)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(Exception error) {
					// Only the first fetch reports a failed refresh here; the result of the list
					// request is handled by FolderRefreshCallback.
					binding.srl.finishRefresh(false);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Relies on a prior refresh having set type, folderId, page and the other fields, since it
	 * sends them again without scraping them.
	 */
	private void loadMore(RefreshLayout refreshLayout) {
		try {
			// The page is advanced before the request, for example from "2" to "3"; if the fetch
			// fails, pageBack returns it to "2" so the next try asks for the same page.
			page = String.valueOf(Integer.parseInt(page) + 1);
			HttpRequest request = new HttpRequest();
			request.url = getIntent().getStringExtra(stringDecrypt("", 93));
			request.addHeader(stringDecrypt("", 93), WebSettings.getDefaultUserAgent(context));
			request.build().enqueue(new ResponseCallback(1) {
				@Override
				public void onSuccess(int statusCode, Object responseData) {
					String body = (String) responseData;
					try {
						AppUtils.extractBetween(body, decryptString(""), decryptString(""));
						HttpRequest listRequest = new HttpRequest();
						// Same list request as in loadFolder, with the raised page number as the
						// only changed parameter.
						listRequest.url = decryptString("") + AppUtils.extractBetween(Objects.requireNonNull(getIntent().getStringExtra(decryptString(""))), decryptString(""), decryptString("")) + decryptString("");
						listRequest.addHeader(decryptString(""), WebSettings.getDefaultUserAgent(context));
						listRequest.addParam(decryptString(""), type);
						listRequest.addParam(decryptString(""), folderId);
						listRequest.addParam(decryptString(""), userId);
						listRequest.addParam(decryptString(""), page);
						listRequest.addParam(decryptString(""), reply);
						listRequest.addParam(decryptString(""), t);
						listRequest.addParam(decryptString(""), k);
						listRequest.addParam(decryptString(""), upload);
						listRequest.build().enqueue(new FolderLoadMoreCallback(new FolderCallbackOwner(LanzouFolderActivity.this)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(Exception error) {
					pageBack(LanzouFolderActivity.this);
					binding.srl.finishLoadMore(false);
				}
			});
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}
	
	
	// 将字符对转为字节，首字节与固定值异或，其后逐位与上一位结果及密钥异或
	private static String decryptFolderString(String sourceText) {
		try {
			// Two characters form one byte, so six characters give three bytes, and a trailing odd
			// character is ignored.
			int length = sourceText.length() / 2;
			char[] hexChars = sourceText.toCharArray();
			byte[] ciphertextBytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				int high = "".indexOf(hexChars[pos]) << 4;
				ciphertextBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
			}
			byte coreKey = (byte) 58;
			// Example of the chain: with first cipher byte 0x10 the first result is 0x10 ^ 0x75 =
			// 0x65; a second cipher byte 0x20 then gives 0x65 ^ 0x20 ^ 0x3A = 0x7F.
			byte lastDecryptedByte = (byte) (ciphertextBytes[0] ^ 0x75);
			ciphertextBytes[0] = lastDecryptedByte;
			for (int i = 1; i < length; i++) {
				lastDecryptedByte = (byte) (lastDecryptedByte ^ ciphertextBytes[i] ^ coreKey);
				ciphertextBytes[i] = lastDecryptedByte;
			}
			return new String(ciphertextBytes, "");
		} catch (Exception e) {
			// Any failure, such as a bad charset or too short an input, is printed and turned into
			// an empty string, so callers never get an exception.
			e.printStackTrace();
			return "";
		}
	}

	// 同上，使用另一组密钥
	private static String decryptString(String sourceText) {
		try {
			// Same hex-pair parsing and chaining as decryptFolderString; only the two constants
			// differ.
			int length = sourceText.length() / 2;
			char[] hexChars = sourceText.toCharArray();
			byte[] ciphertextBytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				int high = "".indexOf(hexChars[pos]) << 4;
				ciphertextBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
			}
			byte coreKey = (byte) 120;
			byte lastDecryptedByte = (byte) (ciphertextBytes[0] ^ 0x11);
			ciphertextBytes[0] = lastDecryptedByte;
			for (int i = 1; i < length; i++) {
				lastDecryptedByte = (byte) (lastDecryptedByte ^ ciphertextBytes[i] ^ coreKey);
				ciphertextBytes[i] = lastDecryptedByte;
			}
			return new String(ciphertextBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	// 密钥由 keyBase 与 0x15 异或得到
	public static String stringDecrypt(String sourceText, int keyBase) {
		try {
			int length = sourceText.length() / 2;
			char[] hexChars = sourceText.toCharArray();
			byte[] ciphertextBytes = new byte[length];
			for (int i = 0; i < length; i++) {
				int pos = i * 2;
				int high = "".indexOf(hexChars[pos]) << 4;
				ciphertextBytes[i] = (byte) ("".indexOf(hexChars[pos + 1]) | high);
			}
			// Every call in this class passes 93, so coreKey is 0x5D ^ 0x15 = 0x48, that is 72.
			byte coreKey = (byte) (keyBase ^ 0x15);
			byte lastDecryptedByte = (byte) (ciphertextBytes[0] ^ 0x5b);
			ciphertextBytes[0] = lastDecryptedByte;
			for (int i = 1; i < length; i++) {
				lastDecryptedByte = (byte) (lastDecryptedByte ^ ciphertextBytes[i] ^ coreKey);
				ciphertextBytes[i] = lastDecryptedByte;
			}
			return new String(ciphertextBytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	
	private void onBackClick(View v) {
		onBackPressed();
	}
	
	private void showTextSheet(View view) {
		// This local binding belongs to the sheet and shadows the activity's field, which is why
		// the text below is read through this.binding.
		final DialogTextBinding binding = DialogTextBinding.inflate(LayoutInflater.from(context));
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
		bottomSheetDialog.setContentView(binding.getRoot());
		// The sheet is expanded from its show listener, because its internal bottom-sheet view
		// only exists once the dialog is shown.
		bottomSheetDialog.setOnShowListener(dialog -> onSheetShow(bottomSheetDialog, binding, dialog));
		bottomSheetDialog.show();
		// Window animations are set after show, once getWindow returns the dialog's window.
		bottomSheetDialog.getWindow().setWindowAnimations(R.style.AnimBottomSheetTheme);
		AppUtils.setCornerRadii(context, binding.getRoot(), 24, 24, 0, 0);
		// Copies whatever text is currently in the activity's content view.
		binding.subTitle.setText(String.valueOf(this.binding.content.getText()));
		binding.button1.setOnClickListener(v -> dismissSheet(bottomSheetDialog, v));
		binding.button2.setOnClickListener(v -> copyContent(bottomSheetDialog, v));
	}
	
	private void onSheetShow(BottomSheetDialog bottomSheetDialog, DialogTextBinding binding, DialogInterface dialog) {
		FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
		Objects.requireNonNull(bottomSheet);
		BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
		// Opens the sheet at full height instead of the default peek height.
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
			@Override
			public void onStateChanged(@NonNull View view, int newState) {
			}
			@Override
			public void onSlide(@NonNull View view, float slideOffset) {
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.line.getLayoutParams();
				// The drag-handle width follows the slide offset: 40 dp when the sheet is expanded
				// (offset 0), shrinking toward 0 dp as it is dragged down to offset -1.
				params.width = AppUtils.dpToPx(context, 40 * (slideOffset + 1));
				binding.line.setLayoutParams(params);
			}
		});
	}
	
	private static void dismissSheet(BottomSheetDialog bottomSheetDialog, View view) {
		bottomSheetDialog.dismiss();
	}
	
	private void copyContent(BottomSheetDialog bottomSheetDialog, View view) {
		// The sheet is closed first, and the copied text is still read from the activity's content
		// view, not from the sheet.
		bottomSheetDialog.dismiss();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 93));
		ClipData clip = ClipData.newPlainText(stringDecrypt("", 93), String.valueOf(binding.content.getText()));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(context, stringDecrypt("", 93), Toast.LENGTH_SHORT).show();
	}

	// Entry points and accessors used by the listener and callback classes
	public static void handleRefresh(LanzouFolderActivity activity, RefreshLayout refreshLayout) {
		// Same path as a pull-to-refresh, for callers that do not hold the RefreshLayout listener.
		activity.loadFolder(refreshLayout);
	}

	public static void onPasteClick(LanzouFolderActivity activity, View view) {
		activity.showTextSheet(view);
	}

	/**
	 * The folderEntry argument is not read; the method only starts a refresh, which reruns
	 * loadFolder through the listener set in initData.
	 */
	public static void selectFolder(LanzouFolderActivity activity, folder.FolderEntry folderEntry) {
		activity.binding.srl.autoRefresh();
	}

	public static ArrayList<HashMap<String, Object>> getItemList(LanzouFolderActivity activity) {
		// Returns the live list, not a copy, so changes made by callers show up in the activity's
		// state.
		return activity.listmap;
	}

	public static HashMap<String, Object> getRefreshParams(LanzouFolderActivity activity) {
		return activity.map;
	}

	public static void setRefreshParams(LanzouFolderActivity activity, HashMap<String, Object> map) {
		// Replaces the reference, so a map fetched earlier through getRefreshParams no longer
		// belongs to the activity.
		activity.map = map;
	}

	public static ArrayList<HashMap<String, Object>> getRefreshedItems(LanzouFolderActivity activity) {
		return activity.list;
	}

	public static void setRefreshItemList(LanzouFolderActivity activity, ArrayList<HashMap<String, Object>> list) {
		// Replaces the whole list; loadFolder clears whichever list is stored at that time.
		activity.list = list;
	}

	// Undoes loadMore's step to the next page when that page failed to load
	public static void pageBack(LanzouFolderActivity activity) {
		// Must follow one increment by loadMore only; page has to still hold digits or parseInt
		// throws here, where nothing catches it.
		activity.page = String.valueOf(Integer.parseInt(activity.page) - 1);
	}

	public static HashMap<String, Object> getParams(LanzouFolderActivity activity) {
		return activity.map1;
	}

	public static void setParams(LanzouFolderActivity activity, HashMap<String, Object> map1) {
		// map1 and listmap1 are reached only through these accessors; this class itself never
		// reads them.
		activity.map1 = map1;
	}

	public static ArrayList<HashMap<String, Object>> getLoadedItems(LanzouFolderActivity activity) {
		return activity.listmap1;
	}

	public static void setLoadedItems(LanzouFolderActivity activity, ArrayList<HashMap<String, Object>> listmap1) {
		activity.listmap1 = listmap1;
	}
}
