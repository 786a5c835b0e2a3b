package com.ralvolor.gfzdj.protocols;

/**
 * One pile frame put together from binary parts, for the messages MsgUtil does not build as hex
 * text (Wi-Fi set 0041, Wi-Fi status acknowledgement 8201).
 *
 * mkCommand gives the frame before escaping, in the same layout as every other frame MsgUtil
 * sends, so a pile reads them all the same way:
 * <pre>
 * 7e  order(2)  serialNumber(2)  encrypt(1)  token(2)  version(3)  length(2)  data(length)  bcc(1)  7e
 * </pre>
 * serialNumber and token are big-endian; token is hex text ("0" → 00 00); encrypt is 01 or 00
 * (only the flag: the data is never encrypted here); version is protocolVersionByte (for
 * "v1.2.23" the caller gives 01 02 23, each dotted part as two decimal digits read as hex, as
 * MsgUtil does; protocolVersion is only the text form); bcc is the XOR of the data bytes
 * (ByteUtil.getBCC from 0). The caller escapes 7d and 7e afterwards (MsgUtil.transData).
 */
public class ZDPileV3TcpMessage {

    private ZDPileV3SetParamData pileParserData;
    private String token;
    private int serialNumber;
    private boolean encrypt;
    private String protocolVersion;
    private byte[] protocolVersionByte;
    private byte[] order;
    private byte[] parserDataByte;
    private int parserDataLength;

    public void setPileParserData(ZDPileV3SetParamData pileParserData) {
        this.pileParserData = pileParserData;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setProtocolVersionByte(byte[] protocolVersionByte) {
        this.protocolVersionByte = protocolVersionByte;
    }

    public void setOrder(byte[] order) {
        this.order = order;
    }

    public void setParserDataByte(byte[] parserDataByte) {
        this.parserDataByte = parserDataByte;
    }

    public void setParserDataLength(int parserDataLength) {
        this.parserDataLength = parserDataLength;
    }

    /**
     * The unescaped frame of msg. When no data bytes were set, the data is msg's
     * pileParserData encoded. Throws when the order is not 2 bytes, the version not 3 bytes, the
     * data longer than 0xffff bytes, or a set data length disagrees with the data.
     */
    public byte[] mkCommand(ZDPileV3TcpMessage msg) throws Exception {
        if (msg.order == null || msg.order.length != 2) {
            throw new Exception("order must be 2 bytes");
        }
        byte[] data = msg.parserDataByte;
        if (data == null) {
            data = msg.pileParserData == null ? new byte[0] : msg.pileParserData.encode(msg.pileParserData);
        } else if (msg.parserDataLength != data.length) {
            throw new Exception("data length " + msg.parserDataLength + " but " + data.length + " data bytes");
        }
        if (data.length > 0xffff) {
            throw new Exception("data too long: " + data.length);
        }
        byte[] version = msg.protocolVersionByte;
        if (version == null || version.length != 3) {
            throw new Exception("protocol version must be 3 bytes");
        }

        byte[] frame = new byte[15 + data.length];
        int pos = 0;
        frame[pos++] = MsgUtil.ZDPileV3Delimiter;
        frame[pos++] = msg.order[0];
        frame[pos++] = msg.order[1];
        frame[pos++] = (byte) (msg.serialNumber >> 8);
        frame[pos++] = (byte) msg.serialNumber;
        frame[pos++] = msg.encrypt ? (byte) 0x01 : (byte) 0x00;
        int tokenValue = tokenValue(msg.token);
        frame[pos++] = (byte) (tokenValue >> 8);
        frame[pos++] = (byte) tokenValue;
        System.arraycopy(version, 0, frame, pos, 3);
        pos += 3;
        frame[pos++] = (byte) (data.length >> 8);
        frame[pos++] = (byte) data.length;
        System.arraycopy(data, 0, frame, pos, data.length);
        pos += data.length;
        frame[pos++] = ByteUtil.getBCC((byte) 0x00, 0, data.length, data);
        frame[pos] = MsgUtil.ZDPileV3Delimiter;
        return frame;
    }

    private static int tokenValue(String token) throws Exception {
        if (token == null || token.trim().isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(token.trim(), 16) & 0xffff;
        } catch (NumberFormatException e) {
            throw new Exception("token is not hex: " + token);
        }
    }
}
