/*
 * Keeps the whole log as one JSON array string under a single key in a multi-process MMKV store.
 * saveLog reads and parses the full list, appends one entry stamped with the current time, and
 * writes the whole list back as JSON, so each save costs time in proportion to the log's size.
 * readLog turns the stored string back into a list and copes with an absent value, a single
 * object, or text that is not a JSON object or array.
 */
package com.veldatec.creditmaster.retrofit.savelog;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SaveLogImp implements BaseSaveLogInterface {

    private final String MMKV_SAVE_LOG_IMP = "mmkv_save_log_imp";
    private final String LOG_JSON = "log_json";
    private MMKV mMMKV;

    public SaveLogImp() {
        mMMKV = MMKV.mmkvWithID(MMKV_SAVE_LOG_IMP, MMKV.MULTI_PROCESS_MODE);
    }

    @Override
    public synchronized void saveLog(int level, String tag, String headInfo, String content) {
        List<LogSaveModel> readLogList = readLog();
        LogSaveModel saveModel = new LogSaveModel();
        saveModel.setLevel(level);
        saveModel.setName(tag);
        // The header becomes the timestamp, two spaces, then headInfo. HH gives 24-hour clock
        // hours.
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + "  " + headInfo;
        saveModel.setHeadInfo(s);
        saveModel.setContent(content);
        readLogList.add(saveModel);
        String strFromList = getStrFromList(readLogList);
        if (mMMKV != null) {
            mMMKV.encode(LOG_JSON, strFromList);
        }
    }

    private void deleteLogSaveModel(String tag, List<LogSaveModel> saveModelList) {
        Iterator<LogSaveModel> iterator = saveModelList.iterator();
        while (iterator.hasNext()) {
            LogSaveModel saveModel = iterator.next();
            if (tag.equals(saveModel.getName())) {
                iterator.remove();
            }
        }
    }

    @Override
    public List<LogSaveModel> readLog() {
        String decodeString = null;
        try {
            if (mMMKV != null) {
                decodeString = mMMKV.decodeString(LOG_JSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(decodeString)) {
            // A missing or empty stored value gives a new empty mutable list, so saveLog can still
            // append to it.
            return new ArrayList<>(1);
        }
        return getDataList(decodeString);
    }

    @Override
    public void clearLog() {
        if (mMMKV != null) {
            // clear() removes every key in this MMKV instance, not only the log key.
            mMMKV.clear();
        }
    }

    private List<LogSaveModel> getDataList(String json) {
        List<LogSaveModel> linkedList = new ArrayList<>();
        if (json == null) {
            return linkedList;
        }
        try {
            // nextValue reads the first JSON value to pick the shape. An object becomes a
            // one-element list and an array is parsed whole. Anything else, such as a bare string
            // or number, is wrapped as one level 3 entry that holds the raw text.
            Object obj = new JSONTokener(json).nextValue();
            if (obj instanceof JSONObject) {
                LogSaveModel entity = new Gson().fromJson(json, new TypeToken<LogSaveModel>() {
                }.getType());
                linkedList.add(entity);
            } else if (obj instanceof JSONArray) {
                linkedList = new Gson().fromJson(json, new TypeToken<List<LogSaveModel>>() {
                }.getType());
            } else {
                LogSaveModel saveModel = new LogSaveModel();
                saveModel.setLevel(3);
                saveModel.setHeadInfo("JSON ERROR");
                saveModel.setName("JSON ERROR");
                saveModel.setContent(json);
                linkedList.add(saveModel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Throwable e) {
        }
        return linkedList;
    }

    private String getStrFromList(List<LogSaveModel> datas) {
        return new Gson().toJson(datas);
    }
}
