package bralerio;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * Holds only static factory methods; the private constructor keeps it from being instantiated.
 */
public class BralerioMCRFactory
{        
    /** Component's uuid */
    private static final String sComponentId = "zdt4_qpkkt_d_3D0E288188683E97EA9BD44CEDC881E9";
    
    /** Component name */
    private static final String sComponentName = "bralerio";
   
    /** Pointer to default component options */
    private static final MWComponentOptions  sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(BralerioMCRFactory.class)
        );
    
    
    private BralerioMCRFactory()
    {
        // Never called.
    }
    
    /**
    * Causes a MCR to be instantiated for this component with the default options.
    * @return The MCR instance
    *
    * @throws MWException An error has occurred during the function call. 
    */
    public static MWMCR newInstance() throws MWException
    {
        // The defaults extract the CTF to the cache and read it through this class's class loader.
        return newInstance(sDefaultComponentOptions);
    }
    
    /**
    * Causes a MCR to be instantiated for this component with the specified options.
    * If the options have no CTF source, the default CTF source is used.
    * @param componentOptions Options to be used when creating the MCR.
    * @return The MCR instance.
    *
    * @throws MWException An error has occurred during the function call. 
    */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException 
    {
        // A new options object receives the default CTF source, so setCtfSource is never called on
        // the object the caller passed in. Options that already carry a CTF source are used as
        // given.
        if (null == componentOptions.getCtfSource()) { 
            componentOptions = new MWComponentOptions(componentOptions); 
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource()); 
        } 
        return MWMCR.newInstance(
            componentOptions, 
            BralerioMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{8,0,0}
        );
    }
}
