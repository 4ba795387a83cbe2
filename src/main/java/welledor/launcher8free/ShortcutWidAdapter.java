/*
 * Builds the nine cells of a quick-settings grid from three parallel lists (a label, a second text
 * and a drawable per position) and makes each cell respond to touch. getView inflates or reuses a
 * cell, fills it, sizes the round icon to 14% of the screen width and paints its background with
 * the accent colour stored under NewScrollViewFragment's preference key. A touch listener tied to
 * the cell's position swaps the icon while the finger is down and swaps it back on release or
 * cancel. On release it also opens a system settings screen or another app. Positions 0 to 8 are
 * hard-wired, so the order of the caller's lists decides which action each cell triggers.
 */
package welledor.launcher8free;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

@SuppressLint("NewApi") public class ShortcutWidAdapter  extends BaseAdapter
    {
	    /**
	     * Context used to inflate cells, read colours and the accent preference, and start every
	     * activity from the touch listener.
	     */
	    private Context mContext;
	    /**
	     * All three lists are read with the same index in getView, so each must hold at least as
	     * many entries as web, whose size alone sets the item count.
	     */
	    private final ArrayList<String> Imageid;
	    private final ArrayList<String> web;
	    private final ArrayList<Drawable> bitmap;
	   
	    /**
	     * Screen metrics and width in pixels, refreshed on every getView call and used only there
	     * for the icon size.
	     */
	    DisplayMetrics displayMetrics;
	    int w;
	    
	    
		/**
		 * Stores the caller's list references as they are, so changes the caller makes to those
		 * lists show up after notifyDataSetChanged.
		 */
		public ShortcutWidAdapter(Context c, ArrayList<String>userpicked,
				ArrayList<String> iconpicked,ArrayList<Drawable>bitmaps) {
			mContext =c;
			this.Imageid=iconpicked;
			this.web=userpicked;
			this.bitmap=bitmaps;
			
		}

		@Override
		public int getCount() {
			return web.size();
		}

		@Override
		public Object getItem(int position) {
			// No item object is exposed and every row reports id 0, so callers work by position
			// only.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		

		
		  public  View getView(final int position, View convertView, ViewGroup parent)
		    {
			  View grid;
			  LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 	
			  displayMetrics = mContext.getResources().getDisplayMetrics();
			    
			    w = displayMetrics.widthPixels;
		            // Reuses the recycled cell when the grid passes one, otherwise inflates a new
		            // one with no parent.
		            if (convertView == null) {

		            	grid = inflater.inflate(R.layout.grid_single_qidget,null);
		            }     
		    
		    else {
		        grid = convertView;
		    }

			TextView textView = (TextView) grid.findViewById(R.id.grid_text);
            
            TextView imageView = (TextView) grid.findViewById(R.id.grid_image);
          
            final RoundedImageView image = (RoundedImageView) grid.findViewById(R.id.roundedonecontact);

		    textView.setText(web.get(position));
		    imageView.setText(Imageid.get(position));
		    // Setting the drawable on every bind also replaces any icon a touch left on a recycled
		    // cell.
		    image.setImageDrawable(bitmap.get(position));
		    
		   
		  
	      
		    // Square icon at 14% of the screen width using integer maths: 1080 px gives
		    // 1080*14/100 = 151 px, centred in the cell.
		    RelativeLayout.LayoutParams forImage=new RelativeLayout.LayoutParams(w*14/100, w*14/100);
		    forImage.addRule(RelativeLayout.CENTER_IN_PARENT);
		    image.setLayoutParams(forImage);
		    // The accent colour is read on each bind, falling back to 1 when the key is absent, so
		    // notifyDataSetChanged picks up a newly chosen colour.
		    int mainColor= NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1);
		    image.setBackgroundColor(mainColor);
		  
		    
		    // The listener captures this bind's position and views; binding a recycled cell
		    // installs a new listener that replaces the old one.
		    image.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
				
					// ACTION_DOWN only shows the pressed icon for the cell's position; nothing is
					// launched until the finger lifts.
					if (event.getAction()==MotionEvent.ACTION_DOWN) {
						
						if (position==0) {
							image.setImageResource(R.drawable.widget_wifi_onn);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==1) {
							image.setImageResource(R.drawable.widget_bluetooth_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==2) {
							// Location pairs its images the other way round from the other cells:
							// the off image while pressed, the on image on release or cancel.
							image.setImageResource(R.drawable.widget_location_off);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==3) {
							image.setImageResource(R.drawable.widget_aiplane_onn);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==4) {
							image.setImageResource(R.drawable.widget_sound_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==5) {
							image.setImageResource(R.drawable.widget_data_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==6) {
							image.setImageResource(R.drawable.widget_hotspot_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==7) {
							image.setImageResource(R.drawable.widget_rotation_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}else if (position==8) {
							image.setImageResource(R.drawable.widget_flashlight_on);
							 textView.setTextColor(mContext.getResources().getColor(R.color.white));
						}
					

							
				} else if (event.getAction()==MotionEvent.ACTION_UP) {
							
					// On release each position restores its resting icon and then starts its
					// screen: 0 Wi-Fi, 1 Bluetooth, 2 location, 3 airplane mode and 4 sound
					// settings, while 7 opens the main settings screen.
					if (position==0) {
						image.setImageResource(R.drawable.widget_wifi_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
					
						Intent i=new Intent(Settings.ACTION_WIFI_SETTINGS);
						mContext.startActivity(i);
						
					}else if (position==1) {
						image.setImageResource(R.drawable.widget_bluetooth_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
				
						Intent i=new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
						mContext.startActivity(i);
						
					}else if (position==2) {
						image.setImageResource(R.drawable.widget_location_on);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						mContext.startActivity(viewIntent);
						
					
					}else if (position==3) {
						image.setImageResource(R.drawable.widget_airplane_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						Intent i =new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
						mContext.startActivity(i);
					}else if (position==4) {
						image.setImageResource(R.drawable.widget_sound_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						Intent i =new Intent(Settings.ACTION_SOUND_SETTINGS);
						mContext.startActivity(i);
						
					}else if (position==5) {
						image.setImageResource(R.drawable.widget_data_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						
						 // Tries an explicit activity in the phone package first; if starting it
						 // throws, for example ActivityNotFoundException when no such activity
						 // exists, the general settings screen opens instead.
						 try {
					            Intent intent = new Intent(Intent.ACTION_MAIN);

					            intent.setClassName("com.android.phone",
					                    "com.android.phone.NetworkSetting");
					            mContext.startActivity(intent);
					        } catch (Exception e) {
					            Intent intent = new Intent(Settings.ACTION_SETTINGS);
					            mContext.startActivity(intent);
					        }

					}else if (position==6) {
						image.setImageResource(R.drawable.widget_hotspot_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

							// Tethering follows the same pattern: an explicit settings component
							// first, general settings on any exception. Only this branch adds
							// FLAG_ACTIVITY_NEW_TASK.
							try {

							  Intent intent = new Intent(Intent.ACTION_MAIN, null);

							  intent.addCategory(Intent.CATEGORY_LAUNCHER);

							  ComponentName cn = new ComponentName("com.android.settings",
									  "com.android.settings.TetherSettings");

							  intent.setComponent(cn);
							  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							  mContext.startActivity(intent);

							} catch (Exception e){
							    Intent intent = new Intent(Settings.ACTION_SETTINGS);
					            mContext.startActivity(intent);
							}
							
						
						
						
					}else if (position==7) {
						image.setImageResource(R.drawable.widget_rotation_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						
						Intent i =new Intent(Settings.ACTION_SETTINGS);
						mContext.startActivity(i);
					}else if (position==8) {
						image.setImageResource(R.drawable.widget_flashlight_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						// getLaunchIntentForPackage returns null when the torch package has no
						// launcher entry. Any failure to start leads to the toast and a store
						// link, and if that also fails the error is dropped.
						try {
							
							Intent appIntent = mContext.getPackageManager().getLaunchIntentForPackage(
									"welledor.torch");
							mContext.startActivity(appIntent);
						} catch (Exception e) {
							Toast.makeText(mContext, "The default app couldnot be found. Long press to change it your fav app we recommend you download it.", Toast.LENGTH_LONG).show();
						
								try {
									Intent i=new Intent(Intent.ACTION_VIEW);
									i.setData(Uri.parse("market://details?id=welledor.torch"));
									
									mContext.startActivity(i);
								} catch (Exception e2) {
								}
							
						}
						
					}
					
				}else if (event.getAction()==MotionEvent.ACTION_CANCEL) {
						
					// A cancelled gesture, for example when the grid takes over the touch for
					// scrolling, only restores the resting icon and starts nothing.
					if (position==0) {
						image.setImageResource(R.drawable.widget_wifi_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
					
					}else if (position==1) {
						image.setImageResource(R.drawable.widget_bluetooth_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}else if (position==2) {
						image.setImageResource(R.drawable.widget_location_on);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}else if (position==3) {
						image.setImageResource(R.drawable.widget_airplane_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}else if (position==4) {
						image.setImageResource(R.drawable.widget_sound_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

						
					}else if (position==5) {
						image.setImageResource(R.drawable.widget_data_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}else if (position==6) {
						image.setImageResource(R.drawable.widget_hotspot_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));
						
						
					}else if (position==7) {
						image.setImageResource(R.drawable.widget_rotation_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}else if (position==8) {
						image.setImageResource(R.drawable.widget_flashlight_off);
						textView.setTextColor(mContext.getResources().getColor(R.color.white));

					}
					
				}
					
					
					// Returning true on ACTION_DOWN is what makes the view keep receiving the UP
					// and CANCEL events of the same gesture; returning false there would stop them
					// reaching this listener.
					return true;
				}
			});	    
		    
		    // Any exception while styling is ignored, so the cell is still returned, keeping
		    // whatever styling was applied before the failing call.
		    try {
		    	textView.setTypeface(MainActivity.iosType);
		    	imageView.setTypeface(MainActivity.iosType);
			    textView.setTextColor(mContext.getResources().getColor(R.color.white));
			    textView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
			    imageView.setTextColor(mContext.getResources().getColor(R.color.white));     
				} catch (Exception e) {
				}	  
	        return grid;
		}
		}
