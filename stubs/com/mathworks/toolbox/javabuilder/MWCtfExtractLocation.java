// Stand-in for the MATLAB Runtime's library: the folder into which a component's MATLAB files go.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfExtractLocation
{
    /** A folder of the component's own under the system temp folder. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /** The folder, where the cache is the component's folder named folderInCache. */
    public File getFolder(String folderInCache)
    {
        return fPath != null ? new File(fPath) : new File(System.getProperty("java.io.tmpdir"), folderInCache);
    }
}
