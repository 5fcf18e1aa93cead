/*
 * Checks that a bralerio_2 component works through bralerioRemote over RMI. A dynamic proxy
 * forwards each interface call to the component method with the same name and parameter types. The
 * stub returned by exporting that proxy acts as the client, so its calls travel over a socket.
 * Direct and remote results must agree, and a remote dispose must reach the one shared component.
 */
package bralerio;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.server.UnicastRemoteObject;

import org.junit.jupiter.api.Test;

class bralerioRemoteTest
{
    @Test
    void callsAndDisposesAComponentOverRmi() throws Exception
    {
        // Set before export so the stub names the loopback host that the server socket is bound
        // to.
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        bralerio_2 component = new bralerio_2();
        // A server's export of the component behind bralerioRemote, on loopback only.
        bralerioRemote server = (bralerioRemote) Proxy.newProxyInstance(
            bralerioRemote.class.getClassLoader(), new Class<?>[] {bralerioRemote.class},
            (proxy, method, args) -> bralerio_2.class.getMethod(method.getName(), method.getParameterTypes())
                .invoke(component, args));
        bralerioRemote client = (bralerioRemote) UnicastRemoteObject.exportObject(server, 0, null,
            port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress()));
        try {
            double[][] generation = {{0.25, 0, 0}, {0.5, 0.5, 0.1}};
            assertArrayEquals(component.kkt_error_single_generation_direct__qp(1, (Object) generation),
                              client.kkt_error_single_generation_direct__qp(1, (Object) generation));
            client.dispose();
            assertThrows(MWException.class, () -> component.kkt_error_single_generation_direct__qp(1, (Object) generation));
        } finally {
            // A forced unexport frees the port even if the test failed during a call.
            UnicastRemoteObject.unexportObject(server, true);
        }
    }
}
