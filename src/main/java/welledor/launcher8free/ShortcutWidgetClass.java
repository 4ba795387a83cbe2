/*
 * Shows a quick-settings page made of a brightness slider with a percent label and an
 * automatic-mode toggle, a grid of nine shortcut cells drawn by ShortcutWidAdapter, and a
 * calendar. onCreateView finds the views, seeds the slider from the system brightness on the 0–255
 * scale, and wires up the slider and the toggle. It also builds the label and icon lists in the
 * fixed order the adapter's position checks expect. onResume then reapplies the stored accent
 * colour and calls brightnessStuff, which reads the system brightness mode and either locks the
 * slider for automatic mode or restores the current manual value. Changes are written straight to
 * Settings.System when the slider is released and when the toggle is tapped.
 */
package welledor.launcher8free;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

public class ShortcutWidgetClass extends Fragment {

	//widgets on top of page
	TextView quickText,screenBrightness,brightnessPercent,calendarTxt,autoText;
	SeekBar brightnessBar;
	
	//grid view
	GridView gridView;
	
	//calender view
	CalendarView cv;	
	
	//grid adapter
	ShortcutWidAdapter shortcutWidAdapter;
	
	//list for storin drawable
	ArrayList<Drawable> quickShortcuts;
	//labels passed to the adapter for both of its string lists
	ArrayList<String> shortcutLabels;
	
	//drawables
	Drawable wifiDrawableOff;
	Drawable wifiDrawableOn;
	Drawable bluetoothDrawableOff;
	Drawable bluetoothDrawableOn;
	Drawable locationDrawableOff;
	Drawable locationDrawableOn;
	Drawable airplaneDrawableOff;
	Drawable airplaneDrawableOn;
	Drawable soundDrawableOff;
	Drawable soundDrawableOn;
	Drawable mobileDataDrawableOff;
	Drawable mobileDataDrawableOn;
	Drawable mobileHotspotOff;
	Drawable mobileHotspotOn;
	Drawable screenRotationDrawableOff;
	Drawable screenRotationDrawableOn;
	Drawable flashlightOff;
	Drawable flashlightOn;	
	
	
	int screen_brightness;
	/**
	 * Last raw brightness read from Settings.System, from 0 to 255; if a read fails it keeps its
	 * earlier value, which is 0 on first load.
	 */
	float curBrightnessValue = 0;
	
	/**
	 * Stays 0 until onResume loads it, so settingStyles, called from onCreateView, first colours
	 * the percent label with 0 and onResume then recolours it.
	 */
	int mainColor;
	//creating view
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
		 View view = inflater.inflate(R.layout.wideget_class, container, false);	
		 
		 quickText=(TextView)view.findViewById(R.id.textView1);
		 screenBrightness=(TextView)view.findViewById(R.id.textView2);
		 brightnessPercent=(TextView)view.findViewById(R.id.textView3);
		 calendarTxt=(TextView)view.findViewById(R.id.textView4);
		 autoText=(TextView)view.findViewById(R.id.textView5);
		
		 brightnessBar=(SeekBar)view.findViewById(R.id.seekBar1);
		 
		 gridView=(GridView)view.findViewById(R.id.gridView1);
		 LinearLayout.LayoutParams forGridView=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		 gridView.setLayoutParams(forGridView);
		 
		 cv=(CalendarView)view.findViewById(R.id.calendarView1);
		
		 //getting drawables for gridview icons start
		 wifiDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_wifi_off, null);
		 wifiDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_wifi_onn, null);
		 bluetoothDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_bluetooth_off, null);
		 bluetoothDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_bluetooth_off, null);
		 locationDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_location_on, null);
		 locationDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_location_off, null);
		 airplaneDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_airplane_off, null);
		 airplaneDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_aiplane_onn, null);
		 soundDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_sound_off, null);
		 soundDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_sound_on, null);
		 mobileHotspotOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_hotspot_off, null);
		 mobileHotspotOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_hotspot_on, null);
		 screenRotationDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_rotation_off, null);
		 screenRotationDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_rotation_on, null);
		 mobileDataDrawableOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_data_off, null);
		 mobileDataDrawableOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_data_on, null);
		 flashlightOff=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_flashlight_off, null);
		 flashlightOn=ResourcesCompat.getDrawable(getActivity().getResources(),R.drawable.widget_flashlight_on, null);

		 
		
		 // The slider range matches the 0–255 system brightness scale, so progress can be written
		 // back unchanged.
		 brightnessBar.setMax(255);
		 
		
		try {
			curBrightnessValue = Settings.System.getInt(getActivity().getContentResolver(),
	                Settings.System.SCREEN_BRIGHTNESS);
			
			// curBrightnessValue is a float, so this is floating-point division: a stored 128
			// gives 128/255*100 = 50.19, shown as "50 %" after the int cast.
			float perc = (curBrightnessValue/255)*100;
			
			brightnessPercent.setText(String.valueOf((int)perc)+" %");
			
		} catch (Settings.SettingNotFoundException e) {
			
			e.printStackTrace();
		}
		
		
		screen_brightness =(int)curBrightnessValue;
		brightnessBar.setProgress(screen_brightness);
		
		brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Holds the latest slider value between callbacks; onStopTrackingTouch writes it, so
			// the system brightness changes once per drag rather than on every step.
			int progress = 0;
		
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
				  // Writes the last dragged value as the system brightness when the finger lifts.
				  Settings.System.putInt(getActivity().getContentResolver(),
			                Settings.System.SCREEN_BRIGHTNESS,
			                progress);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
				//remembers the value and updates the percentage label
				progress = progressValue;
				 // The 255f keeps the division in floating point: 200 gives 78.43, shown as "78
				 // %".
				 float perc = (( progressValue)/255f)*100f;
				
				brightnessPercent.setText(String.valueOf((int)perc)+" %");
			}
		});
		
		
		//list to store drawbles
		quickShortcuts=new ArrayList<Drawable>();
		//labels for the grid items
		shortcutLabels=new ArrayList<String>();
		
		//adding drawables 
		quickShortcuts.add(wifiDrawableOff);
		// The order must match the adapter's position checks, from 0 Wi-Fi to 8 flashlight;
		// reordering changes which screen each cell opens and which pressed icon it shows.
		quickShortcuts.add(bluetoothDrawableOff);
		quickShortcuts.add(locationDrawableOff);
		quickShortcuts.add(airplaneDrawableOff);
		quickShortcuts.add(soundDrawableOff);
		quickShortcuts.add(mobileDataDrawableOff);
		quickShortcuts.add(mobileHotspotOff);
		quickShortcuts.add(screenRotationDrawableOff);
		quickShortcuts.add(flashlightOff);
		
		//adding labels
		shortcutLabels.add("Wifi");
		// Labels follow the same order as the drawables, since the adapter reads all its lists by
		// the same index.
		shortcutLabels.add("Bluetooth");
		shortcutLabels.add("Location");
		shortcutLabels.add("Airplane");
		shortcutLabels.add("Sound");
		shortcutLabels.add("Data");
		shortcutLabels.add("Hotspot");
		shortcutLabels.add("Rotation");
		shortcutLabels.add("Flashlight");
		
		
		//setting adapters
		shortcutWidAdapter=new ShortcutWidAdapter(getActivity(), shortcutLabels, shortcutLabels, quickShortcuts);
		// The labels list fills both the caption and the second text field of each cell.
		gridView.setAdapter(shortcutWidAdapter);
		
		
		
		settingStyles();
		
		//toggles automatic brightness
		autoText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Flips the mode: manual becomes automatic, and anything else becomes manual,
				// including the automatic default returned when the mode can't be read.
				// brightnessStuff then redraws the controls for the new mode.
				if (getBrightnessMode()==Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
					setAutomaticBrightness();
				} else {
					setManualBrightness();
				}
				
				brightnessStuff();
				
			}
		});
		
		return view;
	}
	
	void settingStyles()
	{
		//setiing ios style font
		quickText.setTextColor(getResources().getColor(R.color.white));
		quickText.setTypeface(MainActivity.iosType);
		
		screenBrightness.setTextColor(getResources().getColor(R.color.white));
		screenBrightness.setTypeface(MainActivity.iosType);
		
		brightnessPercent.setTextColor(mainColor);
		brightnessPercent.setTypeface(MainActivity.iosType);
		
		calendarTxt.setTextColor(getResources().getColor(R.color.white));
		calendarTxt.setTypeface(MainActivity.iosType);
		
		autoText.setTypeface(MainActivity.iosType);
		
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		 // Reloads the accent colour on every resume, defaulting to 1 if unset, and applies it to
		 // the percent label, the grid cells through notifyDataSetChanged, and the calendar
		 // background.
		 mainColor=NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1);
		
		 brightnessPercent.setTextColor(mainColor);
		 
		 shortcutWidAdapter.notifyDataSetChanged();
		
		 cv.setBackgroundColor(mainColor);
		
		 // Refreshes the slider in case the brightness or its mode changed while the page was
		 // hidden.
		 brightnessStuff();
	}
	
	//for brightness starts
    private int getBrightnessMode() {
    	// Assumes automatic mode when the setting can't be read.
    	int brightnessMode=Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        try {
            brightnessMode = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) 
        {
            e.printStackTrace();
        }
        
        return brightnessMode;
    }

    //brightnes stuffs start
    void brightnessStuff()
	{
    	// setProgress also fires onProgressChanged, which writes a percent label. Setting
    	// "Automatic" after it is what leaves that word showing, and disabling the bar keeps the
    	// 255 from ever being written back.
    	if (getBrightnessMode()==Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
    		
    		brightnessBar.setProgress(255);
    		autoText.setBackgroundResource(R.drawable.circle_draw_null);
    		autoText.setTextColor(getResources().getColor(R.color.white));
    		brightnessBar.setEnabled(false);
    		brightnessPercent.setText("Automatic");
		} else {
			
			// If this read fails, the previous value is reused for both the label and the slider.
			try {
				curBrightnessValue = Settings.System.getInt(getActivity().getContentResolver(),
		                Settings.System.SCREEN_BRIGHTNESS);
				
			} catch (Settings.SettingNotFoundException e) {
				
				e.printStackTrace();
			}
			
			float perc = (curBrightnessValue/255)*100;
			
			brightnessPercent.setText(String.valueOf((int)perc)+" %");
			
			screen_brightness =(int)curBrightnessValue;
			brightnessBar.setProgress(screen_brightness);
			
			autoText.setBackgroundResource(R.drawable.circle_draw_biggap);
			autoText.setTextColor(getResources().getColor(R.color.white));
			brightnessBar.setEnabled(true);
		}

		
	}
    
    
    /**
     * Only writes the mode; the controls are redrawn by brightnessStuff, which the toggle calls
     * right after.
     */
    private void setAutomaticBrightness()
    {
    	Settings.System.putInt(getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }
    
    private void setManualBrightness()
    {
    	Settings.System.putInt(getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }
    
    //brightness stuff ends
}
