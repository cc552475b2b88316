/*
 * Shows a full-screen preference screen built from azt_handnotepreference and saved in the
 * handnote preferences file, then sets the imagetype list to its stored value.
 */
package com.dratetro.azt.handnote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;

import com.quaralia.frame_zjoa.R;

public class HandNoteSettings extends PreferenceActivity{

	Intent data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//获取窗口对象
		Window myWindow = this.getWindow();
		myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏 
		// HandNoteActivity reads the settings from this file.
		getPreferenceManager().setSharedPreferencesName("net.flyingwind.handnote_preferences");
		addPreferencesFromResource(R.xml.azt_handnotepreference);
		data = getIntent();
		initSettings();
	}
	
	private void initSettings(){
		final SharedPreferences settings = getSharedPreferences("net.flyingwind.handnote_preferences", 0);
		ListPreference imagetype = (ListPreference)findPreference("imagetype");
		// The PNG default matches the fallback HandNoteActivity uses when saving, so an unset
		// value shows the format actually used.
		imagetype.setValue(settings.getString("imagetype", "PNG"));
	}

}
