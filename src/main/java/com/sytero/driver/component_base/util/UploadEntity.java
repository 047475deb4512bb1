package com.sytero.driver.component_base.util;

import java.util.List;

/**
 * Answer of an upload: the URLs under which the server serves the stored files.
 */
public class UploadEntity {
    private List<String> upload_list;

    public List<String> getUpload_list() {
        return upload_list;
    }
}
