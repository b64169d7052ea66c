/*
 * Single shared facade that forwards log saving, reading and clearing to a BaseSaveLogInterface
 * backend. The private constructor sets that backend to a SaveLogImp when getInstance first builds
 * the instance. Each call checks the backend for null and logs an error instead of throwing.
 * readLog also reverses the list the backend returns.
 */
package com.veldatec.creditmaster.retrofit.savelog;

import android.util.Log;

import java.util.Collections;
import java.util.List;

public class LogSaveUtils {
    private static final String TAG = LogSaveUtils.class.getName();
    private static volatile LogSaveUtils instance;
    private static BaseSaveLogInterface baseSaveLogInterface;

    private LogSaveUtils() {
        setBaseSaveLogInterface(new SaveLogImp());
    }

    /**
     * Double-checked locking lets later calls skip the lock because the field is volatile. The
     * second null check, inside the lock, stops two threads that both saw null from building two
     * instances.
     */
    public static LogSaveUtils getInstance() {
        if (instance == null) {
            synchronized (LogSaveUtils.class) {
                if (instance == null) {
                    instance = new LogSaveUtils();
                }
            }
        }
        return instance;
    }

    private static void setBaseSaveLogInterface(BaseSaveLogInterface baseSaveLogInterface) {
        LogSaveUtils.baseSaveLogInterface = baseSaveLogInterface;
    }

    public void saveLog(int level, String tag, String headInfo, String content) {
        if (baseSaveLogInterface == null) {
            Log.e(TAG, " baseSaveLogInterface can't null,please setBaseSaveLogInterface()");
            return;
        }
        baseSaveLogInterface.saveLog(level, tag, headInfo, content);
    }

    public List<LogSaveModel> readLog() {
        if (baseSaveLogInterface == null) {
            Log.e(TAG, " baseSaveLogInterface can't null,please setBaseSaveLogInterface()");
            return null;
        }
        List<LogSaveModel> readLogList = baseSaveLogInterface.readLog();
        // Reversed in place so the newest entry comes first, because the store appends new entries
        // to the end.
        Collections.reverse(readLogList);
        return readLogList;
    }

    public void clearLog() {
        if (baseSaveLogInterface == null) {
            Log.e(TAG, " baseSaveLogInterface can't null,please setBaseSaveLogInterface()");
            return;
        }
        baseSaveLogInterface.clearLog();
    }
}
