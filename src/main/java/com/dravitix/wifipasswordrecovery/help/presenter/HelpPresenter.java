/*
 * Builds the list of help topics from a JSON asset chosen by the device language. getListHelp
 * checks for help_<lang>.json through isAssetExists and falls back to help_en.json. It reads the
 * whole file through readFromAsset, then parses a top-level array in which each object becomes a
 * HelpItem holding a nested array of ChildHelp entries. Read and parse failures are logged, not
 * thrown: an unreadable file yields an empty string, and a JSON error returns only the items
 * parsed before it.
 */
package com.dravitix.wifipasswordrecovery.help.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.dravitix.wifipasswordrecovery.help.model.ChildHelp;
import com.dravitix.wifipasswordrecovery.help.model.HelpItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpPresenter {

    Context mContext;
    public HelpPresenter(Context context) {
        this.mContext=context;
    }

    /**
     * Returns the whole asset as a string in the platform default charset, or an empty string on
     * IOException. The buffer is sized from available() and filled by one read call.
     */
    private String readFromAsset( String filePath) {
        try {

            InputStream is = mContext.getAssets().open(filePath);

            if (is != null) {
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);
                is.close();
                if (buffer != null) {
                    return new String(buffer);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public List<HelpItem> getListHelp(){
        List<HelpItem> helpItemList = new ArrayList<>();
        // A language code such as "fr" makes the lookup below try help_fr.json.
        String lang = Locale.getDefault().getLanguage();
        // Fall back to English when no help file exists for the device language
        String file_name = "help_en.json";
        if(isAssetExists("help_"+lang+".json")){
            file_name = "help_"+lang+".json";
        }
        Log.d("HEHE",file_name);
        // If even help_en.json cannot be read, json is empty, the JSONArray constructor throws,
        // and an empty list is returned.
        String json = readFromAsset(file_name);

        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject helpItemObj = jsonArray.getJSONObject(i);
                HelpItem helpItem = new HelpItem();
                // Every key is required: getString and getInt throw JSONException when a key is
                // missing, which drops this item and every later one, because an item is added
                // only after all of its fields parse.
                helpItem.title = helpItemObj.getString("ASASFJSFJSF");
                helpItem.urlHelp = helpItemObj.getString("ADKASDKAS");
                helpItem.buttonName = helpItemObj.getString("SKSDKSDSFDK");
                helpItem.openWeb = helpItemObj.getInt("ISSFSFJFSFSA");
                helpItem.listHelp = new ArrayList<>();

                JSONArray childJsonArray = helpItemObj.getJSONArray("PPPDPADPDA");
                for (int j = 0; j < childJsonArray.length(); j++) {
                    ChildHelp childHelp = new ChildHelp();
                    JSONObject childObj = childJsonArray.getJSONObject(j);
                    childHelp.description = childObj.getString("DDKDAKDKDAK");
                    childHelp.image = childObj.getString("OOOOOADDAJDA");
                    helpItem.listHelp.add(childHelp);
                }
                helpItemList.add(helpItem);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return helpItemList;
    }

    /**
     * Tests whether an asset exists by opening it and closing the stream right away; a missing
     * asset throws IOException, which is logged, and the method returns false.
     */
    private boolean isAssetExists(String pathInAssetsDir) {
        Log.d("HEHE","Check: "+pathInAssetsDir);
        AssetManager assetManager = mContext.getResources().getAssets();

        try {
            InputStream is = assetManager.open(pathInAssetsDir);
            if(is != null){
                is.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
