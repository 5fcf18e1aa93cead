/*
 * Declares a poolable remote contract for calling one MATLAB function and releasing the component.
 */
package bralerio;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

public interface bralerioRemote extends Poolable
{
    void dispose() throws java.rmi.RemoteException;


    Object[] kkt_error_single_generation_direct__qp(int nargout, Object... rhs) throws java.rmi.RemoteException;

}
