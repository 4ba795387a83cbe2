/*
 * Loads the device's launchable apps on a background task, sorts them by display name and shows
 * them in a list with a search field, voice input, an alphabet side index and a long-press dialog.
 * Loading starts in onCreate. doInBackground fills applist, listadaptor and mapIndex.
 * onPostExecute then attaches the adapter, applies any search text already typed and builds the
 * side index. Tapping a row plays an animation, then either launches the app or, when
 * NewScrollViewFragment.packageString holds one of the listed values, saves the package name under
 * a matching preference key and moves MainActivity's pager to page 1. Several views and the
 * adapter are public static fields, so onCreateView replaces them each time a view is created.
 */
package welledor.launcher8free;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.ListFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LaunchLot extends ListFragment {
    /**
     * Launchable apps in display-name order, replaced by the background task. The click and
     * long-click handlers index into it by list position, so it is null until loading has
     * finished.
     */
    private ArrayList<ApplicationInfo> applist = null;
    /**
     * Built in doInBackground but attached to the list only in onPostExecute. The search watcher
     * and the dialog actions reach the rows through it.
     */
    public static ApplicationAdapter listadaptor = null;
    private PackageManager packageManager = null;
    public static final String TAG = MainActivity.class.getCanonicalName();
    public static EditText searchAppseditText;
    public static ImageView mic;
    public static ImageView cross;
    ProgressBar progressBar;

    /* long-press app dialog */
    TextView appinfoText, uninstallText, pintoText, showappName;
    ImageView dialogappImage;
    Dialog pinDialog;
    public static ImageView one;
    public static ImageView two;
    public static ImageView three;
    public static ImageView four;
    /* alphabet index on the right side */
    public static LinearLayout indexLayout;
    /**
     * Maps an upper-cased first letter to the position of the first label that starts with it. It
     * is a LinkedHashMap, so the letters keep the sorted order of the labels and the side index
     * follows that order top to bottom.
     */
    Map<String, Integer> mapIndex;
    Animation rotateAnim;
    Intent i;
    /**
     * Lets onActivityResult tell a speech result apart from an uninstall result, which comes back
     * with 10101.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because doInBackground and checkForLaunchIntent need it before any view
        // exists.
        packageManager = getActivity().getPackageManager();
        // onPostExecute later uses the list view, the progress bar and the search field, so it
        // relies on onCreateView having run by the time loading completes.
        new LoadApplications().execute();
        // Built once and reused for every long press. Only its click listeners and content change
        // per press.
        pinDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        pinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pinDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pinDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        pinDialog.setContentView(R.layout.pintostart);
        pinDialog.getWindow().getAttributes();
        dialogappImage = (ImageView) pinDialog.findViewById(R.id.imageView1);
        pintoText = (TextView) pinDialog.findViewById(R.id.textView1);
        appinfoText = (TextView) pinDialog.findViewById(R.id.textView2);
        uninstallText = (TextView) pinDialog.findViewById(R.id.textView3);
        showappName = (TextView) pinDialog.findViewById(R.id.textView4);

        // Any exception while styling is swallowed so the dialog is still created with its default
        // text appearance.
        try {
            pintoText.setTypeface(MainActivity.iosType);
            appinfoText.setTypeface(MainActivity.iosType);
            uninstallText.setTypeface(MainActivity.iosType);
            showappName.setTypeface(MainActivity.iosType);
            showappName.setTextSize(30.f);
            appinfoText.setTextSize(15.f);
            uninstallText.setTextSize(15.f);
            pintoText.setTextSize(15.f);
        } catch (Exception ex) {
        }
        // for slide up dialog
        try {
            // Pins the dialog to the bottom of the screen and clears the dim flag so the list
            // behind it stays fully visible while the dialog is open.
            Window window = pinDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
        } catch (Exception ex) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment returns the view and the
        // framework attaches it.
        View view = inflater.inflate(R.layout.getapps_main, container, false);
        searchAppseditText = (EditText) view.findViewById(R.id.editText1);
        indexLayout = (LinearLayout) view.findViewById(R.id.side_index);
        mic = (ImageView) view.findViewById(R.id.imageView1);
        cross = (ImageView) view.findViewById(R.id.imageView2);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        searchAppseditText.setTypeface(MainActivity.iosType);
        searchAppseditText.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
        // The spoken text arrives later in onActivityResult, which writes it into the search field
        // and so triggers the same filtering as typing.
        mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                promptSpeechInput();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Emptying the field fires onTextChanged with an empty string, which filters on
                // empty text.
                searchAppseditText.setText("");
            }
        });

        searchAppseditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed range and lower-cases it with the
                // device locale, so typing "Mail" filters on "mail".
                String text = searchAppseditText.getText().toString()
                        .toLowerCase(Locale.getDefault());
                // until the apps are loaded and shown, onPostExecute applies the search
                if (getListAdapter() != null) {
                    listadaptor.filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }

    @Override
    public ListView getListView() {

        return super.getListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attached here rather than in onCreateView because getListView needs the fragment's view
        // to exist already.
        ListView.OnItemLongClickListener listener = new ListView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int clickedPosition,
                                           long id) {
                // The icon and name come from applist at the clicked position, while the two
                // actions below read listadaptor's item at the same position.
                final ApplicationInfo app = applist.get(clickedPosition);
                final int position = clickedPosition;
                pinDialog.show();
                dialogappImage.setImageDrawable(getActivity().getPackageManager().getApplicationIcon(app));
                showappName.setText(getActivity().getPackageManager().getApplicationLabel(app));

                // Both listeners are replaced on every long press so each one captures this
                // press's position.
                appinfoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplicationInfo launchable = listadaptor.getItem(position);
                        // The URI has the form "package:" followed by the package name, which the
                        // app-details settings screen uses to pick the app.
                        Uri packageURI = Uri.parse("package:" + launchable.packageName);
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        pinDialog.dismiss();

                    }
                });
                uninstallText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ApplicationInfo launchable = listadaptor.getItem(position);
                        Uri packageURI = Uri.parse("package:" + launchable.packageName);
                        Intent intent = new Intent(Intent.ACTION_DELETE, packageURI);
                        // Request code 10101 sends the return from the uninstall screen to the
                        // restart branch in onActivityResult.
                        startActivityForResult(intent, 10101);
                        pinDialog.dismiss();

                    }
                });

                // Returning true consumes the long press, so onListItemClick does not also run for
                // it.
                return true;
            }
        };
        getListView().setOnItemLongClickListener(listener);

    }

    @Override
    public void onListItemClick(ListView listView, View listLayout, final int position, long id) {
        // The animation is loaded again on each tap, and the actual action runs in onAnimationEnd,
        // so launching or saving happens only after the rotation finishes.
        rotateAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.rotateanim);
        listLayout.startAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                // Read from applist at the tapped position when the animation ends, not when the
                // tap happens.
                final ApplicationInfo app = applist.get(position);
                // An empty packageString means a normal launch. Each listed value instead stores
                // the tapped package under its own preference key and returns to pager page 1. Any
                // other value does nothing beyond the animation.
                if (NewScrollViewFragment.packageString.equals("")) {
                    listadaptor.notifyDataSetChanged();
                    try {
                        Intent intent = packageManager.getLaunchIntentForPackage(app.packageName);
                        // getLaunchIntentForPackage can return null if the app lost its launcher
                        // entry after loading. In that case the tap does nothing.
                        if (intent != null) {
                            startActivity(intent);
                        }
                    } catch (ActivityNotFoundException e) {
                        // Both failure kinds show the exception's message in a long toast instead
                        // of propagating.
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else if (NewScrollViewFragment.packageString.equals("8")) {

                    // commit writes synchronously, so the stored package is saved before the pager
                    // switches back to page 1. The same pattern repeats for each key below.
                    NewScrollViewFragment.editor.putString("eightpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("9")) {
                    NewScrollViewFragment.editor.putString("eighpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("10")) {
                    NewScrollViewFragment.editor.putString("eigpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("11")) {
                    NewScrollViewFragment.editor.putString("eipackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("12")) {
                    NewScrollViewFragment.editor.putString("epackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("13")) {
                    NewScrollViewFragment.editor.putString("ightpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("14")) {
                    NewScrollViewFragment.editor.putString("ghtpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("15")) {
                    NewScrollViewFragment.editor.putString("htpackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("16")) {
                    NewScrollViewFragment.editor.putString("htpackag", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("17")) {
                    NewScrollViewFragment.editor.putString("htpacka", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("18")) {
                    NewScrollViewFragment.editor.putString("htpack", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("19")) {
                    NewScrollViewFragment.editor.putString("htpac", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("20")) {
                    NewScrollViewFragment.editor.putString("htpa", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("21")) {
                    NewScrollViewFragment.editor.putString("ackage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("22")) {
                    NewScrollViewFragment.editor.putString("ckage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                } else if (NewScrollViewFragment.packageString.equals("23")) {
                    NewScrollViewFragment.editor.putString("hkage", app.packageName);
                    NewScrollViewFragment.editor.commit();
                    MainActivity.mPager.setCurrentItem(1);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

        });

    }

    /**
     * Keeps only the apps that have a launch intent, in input order. An app whose lookup throws is
     * logged and dropped, and an empty input gives an empty list. The local list hides the field
     * of the same name.
     */
    private List<ApplicationInfo> checkForLaunchIntent(List<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> applist = new ArrayList<ApplicationInfo>();
        for (ApplicationInfo info : list) {
            try {
                if (null != packageManager.getLaunchIntentForPackage(info.packageName)) {
                    applist.add(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return applist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds one TextView per key of mapIndex, in insertion order, to indexLayout without removing
     * existing children. It needs getIndexList to have filled mapIndex first.
     */
    public void displayIndex() {

        List<String> indexList = new ArrayList<String>(mapIndex.keySet());
        for (String index : indexList) {
            TextView textView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.side_index_item, null);
            textView.setText(index);
            textView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView selectedIndex = (TextView) view;
                    // Jumps to the first row for the tapped letter. For example, with labels
                    // Alarm, Browser, Calc and Camera, tapping C selects position 2.
                    getListView().setSelection(mapIndex.get(selectedIndex.getText()));
                }
            });
            indexLayout.addView(textView);

        }
    }

    /**
     * Scans the labels in order and records each new first letter once. For example, ["alarm",
     * "Browser", "calc", "Camera"] gives A→0, B→1 and C→2, and "Camera" adds nothing because C
     * already exists.
     */
    private void getIndexList(String[] apps) {
        mapIndex = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < apps.length; i++) {
            String app = apps[i];
            // Upper-casing makes "calc" and "Camera" share the key C, and uses the default locale.
            String ch = app.substring(0, 1).toUpperCase();
            // put only if the key does not exist
            if (mapIndex.get(ch) == null) {
                mapIndex.put(ch, i);
            }
        }
    }

    // Showing google speech input dialog
    private void promptSpeechInput() {
        // Asks for free-form recognition in the device locale with a spoken-name prompt. The
        // result returns through onActivityResult with REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                "Say app name");
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException e) {
            // Shown when no installed activity can handle speech recognition, instead of letting
            // the exception escape.
            Toast.makeText(getActivity(),
                    "Not supported",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input and the result of an uninstall request
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // Only a successful result with data is used. The first entry, which is the
                // recognizer's best match, becomes the search text. If the list is null or empty,
                // the exception is swallowed and the field is left unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    try {
                        searchAppseditText.setText(result.get(0));
                    } catch (Exception ex) {
                    }
                }
                break;
            }
            // This branch runs for every result code, whether or not the app was actually removed.
            case 10101: {
                // restart the launcher shortly after the uninstall screen returns
                Toast.makeText(getActivity(), "notify", Toast.LENGTH_LONG).show();
                Intent mStartActivity = new Intent(getActivity(), MainActivity.class);
                int mPendingIntentId = 123456;
                // FLAG_CANCEL_CURRENT replaces any pending intent with the same request id and
                // target, so only one restart is scheduled.
                PendingIntent mPendingIntent = PendingIntent.getActivity(getActivity(), mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager mgr = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // The RTC alarm fires 100 ms from now and starts MainActivity after System.exit
                // has ended this process.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                System.exit(0);
                // Not reached after System.exit.
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The accent colour is read on every resume, so a change made elsewhere shows up when
        // returning here. If no colour has been saved, the value 1 is used.
        searchAppseditText.setBackgroundColor(NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
        mic.setBackgroundColor(NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
        cross.setBackgroundColor(NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
        indexLayout.setBackgroundColor(NewScrollViewFragment.sharedpreferences.getInt(NewScrollViewFragment.ACCENTCOLORONE, 1));
    }


    /**
     * doInBackground builds the list and index off the UI thread. onPostExecute runs on the UI
     * thread and is the only place the fragment's views are touched.
     */
    class LoadApplications extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // The cast holds because checkForLaunchIntent builds and returns an ArrayList.
            applist = (ArrayList<ApplicationInfo>) checkForLaunchIntent(packageManager.getInstalledApplications(PackageManager.GET_META_DATA));

            listadaptor = new ApplicationAdapter(getActivity(), R.layout.list_row_getapps, applist);
            // DisplayNameComparator orders apps by their loaded labels, which is the order the
            // rows and the side index rely on.
            Collections.sort(applist, new ApplicationInfo.DisplayNameComparator(packageManager));
            ArrayList<String> labels = new ArrayList<String>();
            for (ApplicationInfo info : applist) {
                try {
                    // Labels are collected in sorted order. A label that fails to load is logged
                    // and skipped.
                    labels.add((String) info.loadLabel(packageManager));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String arr[] = labels.toArray(new String[labels.size()]);
            // Builds mapIndex here so displayIndex can use it as soon as onPostExecute runs.
            getIndexList(arr);

            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Void result) {
            // From this point getListAdapter is non-null, so the search watcher starts filtering
            // on each text change.
            setListAdapter(listadaptor);
            // Applies any text typed or spoken while loading was still running.
            listadaptor.filter(searchAppseditText.getText().toString());
            // Fast scroll is turned off because the side index handles jumping through the list.
            getListView().setFastScrollEnabled(false);
            progressBar.setVisibility(View.GONE);
            // Runs once per completed load and adds one letter view per mapIndex key.
            displayIndex();
            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }
}
