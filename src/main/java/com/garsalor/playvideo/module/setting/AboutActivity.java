/*
 * Shows the about screen, where underlined text entries each open WebviewActivity with a page
 * address and a title passed as the "path" and "title" extras. initLayout has to run first,
 * because it finds the three views, hides two of them and registers this activity as their click
 * listener. onClick then picks the title by view id.
 */
package com.garsalor.playvideo.module.setting;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garsalor.playvideo.R;
import com.garsalor.playvideo.component.http.line.HttpResponse;
import com.garsalor.playvideo.module.base.BaseLineTitleActivity;

import org.apache.http.Header;

public class AboutActivity extends BaseLineTitleActivity implements View.OnClickListener {

	private TextView statementText;// 特别声明
	private TextView copyrightText;// 版权保护投诉指引
	private TextView agreementText;// 软件许可及服务协议

	/**
	 * Does nothing, because this screen sends no requests of its own.
	 */
	@Override
	public void onRequestSuccess(int requestId, int statusCode, Header[] headers, HttpResponse response) {

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_about_layout);
		setNewTitle(R.string.setting_ui_title_7);
		statementText = (TextView) findViewById(R.id.statement_text);
		copyrightText = (TextView) findViewById(R.id.copyright_text);
		agreementText = (TextView) findViewById(R.id.agreement_text);
		copyrightText.setVisibility(View.GONE);
		agreementText.setVisibility(View.GONE);
		// setFlags replaces all of the paint's flags with the underline flag alone rather than
		// adding it to the existing ones.
		statementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		copyrightText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		statementText.setOnClickListener(this);
		copyrightText.setOnClickListener(this);
		agreementText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every case builds the intent the same way and only the title extra differs.
		// WebviewActivity reads both extras by these exact keys.
		Intent intent = null;
		switch (v.getId()) {

		case R.id.statement_text:// 特别声明
			intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("path", "http://www.app.example/info/statement.html");
			intent.putExtra("title", "特别声明");
			startActivity(intent);
			break;

		case R.id.copyright_text: // 版权保护投诉指引
			intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("path", "http://www.app.example/info/statement.html");
			intent.putExtra("title", "版权保护投诉指引");
			startActivity(intent);
			break;

		case R.id.agreement_text:
			intent = new Intent(this, WebviewActivity.class);
			intent.putExtra("path", "http://www.app.example/info/statement.html");
			intent.putExtra("title", "软件许可及服务协议");
			startActivity(intent);
			break;
		}
	}
}
