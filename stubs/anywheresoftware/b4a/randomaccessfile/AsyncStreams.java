// Stand-in for B4A's AsyncStreams: reads a stream on a thread and raises <eventname>_NewData(Buffer)
// on the main looper; writes go out on a second thread. In prefix mode every message carries a
// 4-byte length first.
package anywheresoftware.b4a.randomaccessfile;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
    private BA ba;
    private String event;
    private InputStream in;
    private OutputStream out;
    private boolean prefix, bigEndian, closed;
    private ExecutorService writer;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        start(ba, in, out, eventName, false, true);
    }

    public void InitializePrefix(BA ba, InputStream in, boolean bigEndian, OutputStream out, String eventName) {
        start(ba, in, out, eventName, true, bigEndian);
    }

    public boolean IsInitialized() {
        return ba != null && !closed;
    }

    private void start(BA ba, InputStream in, OutputStream out, String eventName, boolean prefix, boolean bigEndian) {
        this.ba = ba;
        this.event = eventName.toLowerCase(Locale.ROOT);
        this.in = in;
        this.out = out;
        this.prefix = prefix;
        this.bigEndian = bigEndian;
        closed = false;
        writer = Executors.newSingleThreadExecutor();
        if (in != null) {
            Thread t = new Thread(new Runnable() {
                public void run() {
                    read();
                }
            }, "AsyncStreams");
            t.setDaemon(true);
            t.start();
        }
    }

    private void post(final String sub, final Object... args) {
        BA.handler().post(new Runnable() {
            public void run() {
                ba.raiseEvent(AsyncStreams.this, event + sub, args);
            }
        });
    }

    private void read() {
        byte[] buf = new byte[8192];
        try {
            DataInputStream din = new DataInputStream(in);
            while (!closed) {
                byte[] data;
                if (prefix) {
                    byte[] len = new byte[4];
                    din.readFully(len);
                    data = new byte[ByteBuffer.wrap(len).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).getInt()];
                    din.readFully(data);
                } else {
                    int n = in.read(buf);
                    if (n < 0) break;
                    data = Arrays.copyOf(buf, n);
                }
                post("_newdata", (Object) data);
            }
            if (!closed) post("_terminated");
        } catch (IOException e) {
            if (!closed) {
                ba.setLastException(e);
                post(e instanceof java.io.EOFException ? "_terminated" : "_error");
            }
        }
    }

    public boolean Write(final byte[] data) {
        // The write queue here has no limit, so false comes only after Close, unlike B4A's
        // AsyncStreams, whose Write also returns false when its output queue is full.
        if (closed) return false;
        writer.execute(new Runnable() {
            public void run() {
                try {
                    if (prefix) out.write(ByteBuffer.allocate(4).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN).putInt(data.length).array());
                    out.write(data);
                    out.flush();
                } catch (IOException e) {
                    ba.setLastException(e);
                    post("_error");
                }
            }
        });
        return true;
    }

    public void Close() {
        closed = true;
        if (writer != null) writer.shutdown();
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException e) {
            // closing anyway
        }
    }
}
