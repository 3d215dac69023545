// Stand-in for B4A's Socket and ServerSocket: TCP connections made on a thread, reporting
// <eventname>_Connected(Successful) and <eventname>_NewConnection(Successful, NewSocket).
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Locale;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
    private Socket socket;
    private String event;

    public void Initialize(String eventName) {
        event = eventName.toLowerCase(Locale.ROOT);
        socket = new Socket();
    }

    public boolean IsInitialized() {
        return socket != null;
    }

    public void Connect(final BA ba, final String host, final int port, final int timeout) {
        new Thread(new Runnable() {
            public void run() {
                boolean ok;
                try {
                    socket.connect(new InetSocketAddress(host, port), timeout);
                    ok = true;
                } catch (IOException e) {
                    ba.setLastException(e);
                    ok = false;
                }
                final boolean result = ok;
                BA.handler().post(new Runnable() {
                    public void run() {
                        ba.raiseEvent(SocketWrapper.this, event + "_connected", result);
                    }
                });
            }
        }, "Socket.Connect").start();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    public void Close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public static class ServerSocketWrapper {
        private ServerSocket server;
        private BA ba;
        private String event;

        public void Initialize(BA ba, int port, String eventName) throws IOException {
            this.ba = ba;
            event = eventName.toLowerCase(Locale.ROOT);
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(port));
        }

        /** Waits for one connection on a thread; a closed server waits for none. */
        public void Listen() {
            if (server.isClosed()) return;
            new Thread(new Runnable() {
                public void run() {
                    SocketWrapper s = new SocketWrapper();
                    boolean ok;
                    try {
                        s.socket = server.accept();
                        ok = true;
                    } catch (IOException e) {
                        ba.setLastException(e);
                        ok = false;
                    }
                    final boolean result = ok;
                    BA.handler().post(new Runnable() {
                        public void run() {
                            ba.raiseEvent(ServerSocketWrapper.this, event + "_newconnection", result, s);
                        }
                    });
                }
            }, "ServerSocket.Listen").start();
        }

        public void Close() {
            try {
                if (server != null) server.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
