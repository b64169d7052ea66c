/*
 * Contract for a log store that appends, reads back and clears entries.
 */
package com.veldatec.creditmaster.retrofit.savelog;

import java.util.List;

public interface BaseSaveLogInterface {
    void saveLog(int level, String name, String headInfo, String content);

    List<LogSaveModel> readLog();

    void clearLog();
}
