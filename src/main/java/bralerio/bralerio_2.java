package bralerio;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns an MCR and stays in sInstances from construction until dispose() or
 * disposeAllInstances().
 */
public class bralerio_2 extends MWComponentInstance<bralerio_2>
{
    /**
     * Keep track of all the component instances which still have not been disposed
     * through their dispose() calls
     */
    private static final Set<Disposable> sInstances = new HashSet<>();
    
  
    /**
     * Signature of the <code>kkt_error_single_generation_direct__qp</code> MATLAB function.
     */
    private static final MWFunctionSignature sKkt_error_single_generation_direct__qpSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "kkt_error_single_generation_direct__qp",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    
    
    
    /**
     * Every public constructor ends here. If the factory throws, this body never runs, so nothing
     * is registered.
     */
    private bralerio_2(MWMCR mcr) throws MWException
    {
        super(mcr);
        
        // add this instance to our list so that we can dispose() of it later
        synchronized (bralerio_2.class) {
            sInstances.add(this);
        }
    }
    
    /**
     * Create a new instance of bralerio_2 class, using default options. 
     * 
     * See also
     * {@link #bralerio_2(MWComponentOptions)}.
     * 
     * @throws MWException A remapped exception from MATLAB's C++ shared libraries.
     */
    public bralerio_2() throws MWException
    {
        this(BralerioMCRFactory.newInstance());
    }
    
    /**
     * One path serves as both the extract location and the CTF directory source.
     */
    private static MWComponentOptions getPathToComponentOptions(String ctfFilePath)
    {
        return new MWComponentOptions(
                                                new MWCtfExtractLocation(ctfFilePath),
                                                new MWCtfDirectorySource(ctfFilePath));
    }
    
    /**
     * Create a new instance of the bralerio_2 component loaded using a custom
     * path to the component CTF archive. The same path is used as extract location
     * and as CTF directory source.
     * 
     * @param ctfFilePath Full path to CTF archive and associated  support files.
     *                     
     * @throws MWException An error has occurred during component creation.
     */
    public bralerio_2(String ctfFilePath) throws MWException
    {
        this(BralerioMCRFactory.newInstance(getPathToComponentOptions(ctfFilePath)));
    }

    /**
     * Create a new instance of the bralerio_2 component loaded using a
     * {@link com.mathworks.toolbox.javabuilder.MWComponentOptions} object to specify 
     * various types of component options.   
     * 
     * @param options Component options for the bralerio_2 component instance.
     *                
     * @throws MWException An error has occurred during component creation.
     */
    public bralerio_2(MWComponentOptions options) throws MWException {
        this(BralerioMCRFactory.newInstance(options));
    }


    /**
     * Frees native resources associated with this object and removes it from the
     * list of tracked instances.
     */
    @Override
    public void dispose() {
       // The finally block drops the instance from sInstances even when super.dispose() throws.
       try {
           super.dispose();
       } finally {
            // remove the instance so we don't call super.dispose() twice
            synchronized (bralerio_2.class) {
                sInstances.remove(this);
            }
       }
    }
    
    /**
     * Component's main() method for use when an executable CTF file is built.
     * @param args Arguments passed to the component.
     */
    public static void main(String[] args) {
        try {
            // Any failure, including failure to create the MCR, is printed, and main then returns
            // normally.
            MWMCR mcr = BralerioMCRFactory.newInstance();
            mcr.runMain( sKkt_error_single_generation_direct__qpSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Call dispose() on all instances and remove references
     */
    public static void disposeAllInstances()
    {
        // Each dispose() takes this same lock again. That works because Java monitors are
        // reentrant. If one dispose() throws, the loop stops and clear() is not reached.
        synchronized (bralerio_2.class) {
            // iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable instance : new ArrayList<>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }
    
    /**
     * Provides the standard interface for calling the
     * <code>kkt_error_single_generation_direct__qp</code> MATLAB function.
     * 
     * @param lhs List in which to place output arguments.
     * @param rhs The input arguments.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct__qp(List lhs, List rhs)
                                                         throws MWException
    {
        fMCR.invoke(lhs, rhs, sKkt_error_single_generation_direct__qpSignature);
    }
    
    /**
     * Provides the standard interface for calling the
     * <code>kkt_error_single_generation_direct__qp</code> MATLAB function.
     * 
     * @param lhs Array in which to place output arguments.
     * @param rhs The input arguments.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct__qp(Object[] lhs, Object[] rhs)
                                                         throws MWException
    {
        // Arrays.asList gives a fixed-size view backed by the array. Outputs written through it
        // land in the caller's lhs array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sKkt_error_single_generation_direct__qpSignature);
    }

    /**
     * Provides the standard interface for calling the
     * <code>kkt_error_single_generation_direct__qp</code> MATLAB function.
     * 
     * @param nargout Desired number of output arguments.
     * @param rhs     The input arguments.
     * @return Array of length <code>nargout</code> containing output arguments.
     * 
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] kkt_error_single_generation_direct__qp(int nargout, Object... rhs)
                                                         throws MWException
    {
        // The length of lhs is nargout, and invoke fills it through the backed list. A negative
        // nargout throws NegativeArraySizeException before invoke runs.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sKkt_error_single_generation_direct__qpSignature),
                    sKkt_error_single_generation_direct__qpSignature);
        return lhs;
    }

}
