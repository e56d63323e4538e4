// Stand-in for Minecraft's FriendlyByteBuf (stubs/, see README): bytes written, then read back.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public FriendlyByteBuf() {
        this.in = null;
    }

    public FriendlyByteBuf(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private interface Io<T> {
        T run() throws IOException;
    }

    private static <T> T io(Io<T> op) {
        try {
            return op.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        return io(() -> { out.writeBoolean(value); return this; });
    }

    public boolean readBoolean() {
        return io(in::readBoolean);
    }

    public FriendlyByteBuf writeInt(int value) {
        return io(() -> { out.writeInt(value); return this; });
    }

    public int readInt() {
        return io(in::readInt);
    }

    public FriendlyByteBuf writeLong(long value) {
        return io(() -> { out.writeLong(value); return this; });
    }

    public long readLong() {
        return io(in::readLong);
    }

    /**
     * The length goes first as a four-byte int, where Minecraft writes a VarInt, so byte counts
     * differ from the game's.
     */
    public FriendlyByteBuf writeByteArray(byte[] value) {
        return io(() -> { out.writeInt(value.length); out.write(value); return this; });
    }

    public byte[] readByteArray() {
        return io(() -> in.readNBytes(in.readInt()));
    }

    /**
     * No length limit is checked here, unlike Minecraft's writeUtf, which refuses strings over
     * 32767 characters.
     */
    public FriendlyByteBuf writeUtf(String value) {
        return writeByteArray(value.getBytes(StandardCharsets.UTF_8));
    }

    public String readUtf() {
        return new String(readByteArray(), StandardCharsets.UTF_8);
    }
}
