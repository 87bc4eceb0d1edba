/*
 * Search screen that takes a keyword from the launching intent, the title search box, a hot-word
 * tap or voice dictation, and shows paged video results. Each route saves the keyword to search
 * history where it applies and calls search, which asks VideoApi for the page that searchPager
 * says is next. Replies come back through onRequestSuccess, which fills or extends the result
 * list, or shows the empty view when nothing matched. Hot words fetched in onCreate become
 * tappable tags. currentKey and searchPager are shared with the helper listeners, and together
 * they decide whether a call starts over or loads more.
 */
package com.garsalor.playvideo.module.search;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.garsalor.playvideo.R;
import com.garsalor.playvideo.collect.SearchHistoryDao;
import com.garsalor.playvideo.common.bean.HotKeyWord;
import com.garsalor.playvideo.common.bean.IndexIterator;
import com.garsalor.playvideo.common.bean.SearchVideo;
import com.garsalor.playvideo.common.bean.Video;
import com.garsalor.playvideo.common.view.ImageDialog;
import com.garsalor.playvideo.common.view.LineBreakLayout;
import com.garsalor.playvideo.common.view.loader.ListLoadMore;
import com.garsalor.playvideo.common.view.loader.LoadMoreCallback;
import com.garsalor.playvideo.component.http.api.VideoApi;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;
import com.garsalor.playvideo.module.main.adapter.VideoRatingAdapter;

import io.vov.vitamio.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SearchActivity extends BaseLineTitleActivity implements
		LoadMoreCallback {

	private TextView emptyView;
	private ListLoadMore loadHelper;
	private VideoRatingAdapter resultAdapter;
	/**
	 * Holds only the page most recently received, not every result shown so far.
	 */
	private List<Video> results = new ArrayList<Video>();
	private String searchKey;
	private LineBreakLayout hotKeyLayout;

	LinearLayout resultLayout;
	ListView resultListView;
	SpeechRecognizer speechRecognizer;
	RecognizerListener recognizerListener = new SearchRecognizerListener(this);
	AnimationDrawable voiceAnimation;
	public Button voiceButton;
	ImageDialog voiceDialog;

	/**
	 * The keyword of the last search. search compares against it to tell a new query from a
	 * request for another page.
	 */
	String currentKey = null;
	/**
	 * Tracks which page to request next. It is reset for a new keyword, advanced after each
	 * non-empty page and truncated once a page comes back empty.
	 */
	private IndexIterator searchPager = new IndexIterator();

	@Override
	protected void initLayout() {
		setContentView(R.layout.search_activity);
		setSearchLayoutDisplay(true);
		searchKey = getIntent().getStringExtra("searchKey");

		emptyView = (TextView) findViewById(R.id.empty_view);
		resultLayout = (LinearLayout) findViewById(R.id.result_layout);
		resultListView = (ListView) findViewById(R.id.result_view);
		hotKeyLayout = (LineBreakLayout) findViewById(R.id.hot_key_layout);

		// Sets up the recognizer for Mandarin Chinese dictation. SearchVoiceTouchListener starts
		// and stops it while the voice button is held.
		speechRecognizer = SpeechRecognizer.createRecognizer(this, null);
		speechRecognizer.setParameter("domain", "iat");
		speechRecognizer.setParameter("language", "zh_cn");
		speechRecognizer.setParameter("accent", "mandarin");
		voiceButton = (Button) findViewById(R.id.btn_voice);
		voiceButton.setOnTouchListener(new SearchVoiceTouchListener(this));

		// A keyword passed in the intent is searched at once and saved to history, with the caret
		// placed after the text.
		if (!StringUtils.isVoid(searchKey)) {
			searchEditView.setText(searchKey);
			searchEditView.setSelection(searchKey.length());
			resultLayout.setVisibility(View.VISIBLE);
			resultListView.setVisibility(View.GONE);
			SearchVideo video = new SearchVideo();
			video.setSearchKey(searchKey);
			video.setSearchTime(String.valueOf(System.currentTimeMillis()));
			SearchHistoryDao.getInstance(SearchActivity.this)
					.saveSearch(video);
			search(searchKey);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The reply to this request is handled in the branch of onRequestSuccess that reads a
		// HotKeyWord list.
		VideoApi.getInstance(SearchActivity.this).getHotWords(
				getResultHandler());

		loadHelper = new ListLoadMore(this);
		loadHelper.setOnLoadActionListener(this);
		loadHelper.setCallback(this);
		// resultListView must already be assigned here, since the load-more footer attaches to it.
		loadHelper.setListView(resultListView);
		loadHelper.attachFooter();
		loadHelper.hide();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (loadHelper != null) {
			loadHelper.detachFooter();
		}
		if (speechRecognizer != null) {
			speechRecognizer.cancel();
			speechRecognizer.destroy();
		}
	}

	@Override
	public void onLoadActionClicked(View v) {
		loadHelper.showLoading();
		search(currentKey);
	}

	/**
	 * If searchPager has no next page, no request is sent. currentKey is still updated afterwards,
	 * so the comparison above must run first. For example, a new key resets the pager and page
	 * peekNext() is requested with 18 items.
	 */
	final void search(String key) {
		hotKeyLayout.setVisibility(View.GONE);
		if (!TextUtils.equals(currentKey, key)) {
			searchPager.reset();
		}
		if (searchPager.hasNext())
			VideoApi.getInstance(SearchActivity.this).search(key,
					searchPager.peekNext(), 18, getResultHandler());
		currentKey = key;
	}

	@Override
	public void onTitleSearchIconClick() {
		super.onTitleSearchIconClick();
		String key = searchEditView.getText().toString();
		// An empty key, or one equal to the current search, does nothing, so repeated taps do not
		// restart the same query.
		if (!StringUtils.isVoid(key) && !TextUtils.equals(currentKey, key)) {
			resultLayout.setVisibility(View.VISIBLE);
			resultListView.setVisibility(View.GONE);

			SearchVideo video = new SearchVideo();
			video.setSearchKey(key);
			video.setSearchTime(String.valueOf(System.currentTimeMillis()));
			SearchHistoryDao.getInstance(SearchActivity.this)
					.saveSearch(video);

			search(key);
		}
	}

	@Override
	public void onRequestSuccess(int reqCode, int statusCode, Header[] headers,
			HttpResponse response) {
		switch (reqCode) {
		case 9:
			loadHelper.showNormal();
			if (response != null) {
				hotKeyLayout.setVisibility(View.GONE);
				resultLayout.setVisibility(View.GONE);
				emptyView.setVisibility(View.GONE);
				resultListView.setVisibility(View.VISIBLE);
				// Captured before advance() moves the pager on. It decides between replacing the
				// list and appending to it.
				boolean isRefresh = searchPager.isReset();
				results = (List<Video>) response.getResult();
				if (results == null || results.isEmpty()) {
					// An empty first page means no matches and shows the empty view. An empty
					// later page only ends paging.
					if (searchPager.getIndex() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						resultListView.setVisibility(View.GONE);
					}
					resultLayout.setVisibility(View.GONE);
					hotKeyLayout.setVisibility(View.GONE);
					searchPager.truncate();
					loadHelper.showNoMore();
				} else {
					resultListView.setVisibility(View.VISIBLE);
					hotKeyLayout.setVisibility(View.GONE);
					// The adapter is created with the first non-empty page. Later pages are
					// appended, or replace the list after a reset.
					if (resultAdapter == null) {
						resultAdapter = new VideoRatingAdapter(this, results);
						resultListView.setAdapter(resultAdapter);
					} else {
						if (!isRefresh) {
							resultAdapter.append(results);
						} else {
							resultAdapter.refresh(results);
						}
					}
					loadHelper.show();
					searchPager.advance();
				}
			} else {
				emptyView.setVisibility(View.GONE);
			}
			break;
		case 10:
			if (response != null) {
				List<HotKeyWord> list = (List<HotKeyWord>) response.getResult();
				// Builds one styled tag per hot word. Tapping it runs a search for that word
				// through SearchHistoryClickListener.
				for (int i = 0; i < list.size(); i++) {
					HotKeyWord word = list.get(i);
					TextView tv = new TextView(this);
					tv.setPadding(20, 10, 20, 10);
					tv.setText(word.getKeyword());
					tv.setGravity(Gravity.CENTER);
					tv.setTextSize(14.0f);
					tv.setBackgroundResource(R.drawable.bg_hot_key_word);
					tv.setTextColor(getResources().getColor(R.color.text_dark));
					tv.setOnClickListener(new SearchHistoryClickListener(this));
					hotKeyLayout.addView(tv);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFailure(int reqCode, int statusCode, Header[] headers,
			HttpResponse response, Throwable tr) {
		super.onRequestFailure(reqCode, statusCode, headers, response, tr);
		emptyView.setVisibility(View.VISIBLE);
		resultLayout.setVisibility(View.GONE);
		hotKeyLayout.setVisibility(View.GONE);
		resultListView.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		SpeechUtility.getUtility().checkServiceInstalled();
	}
}
