/*
 * Drives a USB CDC-ACM serial device through Android's USB host API. initDevice finds the
 * communications-class interface and the CDC data interface, opens the device, claims the data
 * interface and picks its bulk IN and OUT endpoints, then reads the current line coding back. Data
 * moves over bulk transfers on those endpoints, while line coding and DTR/RTS go through class
 * control transfers that carry the control interface index as wIndex. The 7-byte portSetting
 * buffer is shared: makeLineControl fills it for SET_LINE_CODING, and getLineControl overwrites it
 * with what the device reports. A baud rate given to setBaudrate is only stored, and reaches the
 * device when setLineControl(float, String, int) runs.
 */
package com.fenroro.usb_cdc;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import com.fenroro.util.DecodeUtil;
import com.fenroro.util.SocketLogger;

public class CDCUSBDeviceManager extends AbstractUSBDeviceManager {
    public Context context = null;

    /**
     * Only stores the collaborators; no device is opened until initDevice is called.
     */
    public CDCUSBDeviceManager(Context context,Handler handler, UsbManager usbManager)
    {
        this.usbManager = usbManager;
        this.handler = handler;
        this.context = context;
    }

    @Override
    public boolean initDevice(Context context, UsbManager usbManager,
                              UsbDevice device, final SerialSettings initialSettings) throws USBTerminalException {
        System.out.println("initDevice");
        // The device is stored before the null check, so a null device returns false without any
        // handler message.
        this.usbDevice = device;
        if (this.usbDevice != null) {
            // CDC-ACM Device CDC_COMM_INTF_CLASS(0x02)
            if (-1 == (index = this.findCDCControlInterface(this.usbDevice))) {
                sendMessageToHandler(2);
                return false;
            }
            // The control interface is kept but not claimed; only the data interface is claimed
            // below.
            notyIntf = this.usbDevice.getInterface(index);

            // CDC Data Interface
            intf = findCDCDataInterface(this.usbDevice);
            if (intf == null) {
                sendMessageToHandler(2);
                return false;
            }

            connection = usbManager.openDevice(this.usbDevice);
            if (connection == null) {
                System.out.println("USB Connection is null.");
                sendMessageToHandler(2);
                return false;
            }
            // Passing true asks Android to detach any kernel driver bound to the interface. Unlike
            // the earlier failures, this path sends no handler message.
            if (!connection.claimInterface(intf, true)) {
                SocketLogger.debug("Exclusive interface access failed!");
                return false;
            }

            // The endpoints must be chosen here, before any send or recv, because those methods
            // use inEndPoint and outEndPoint directly.
            checkEndPoints(intf);

            byte rawDescriptors[] = connection.getRawDescriptors();
            printRawDescriptors(rawDescriptors, connection.getSerial());
            // Both return values are ignored, so initialisation reports success even if
            // GET_LINE_CODING fails. getLineControl also overwrites portSetting with the device's
            // current coding.
            getBaudrate();
            getLineControl();
            SocketLogger.debug("Initialized");
            return true;

        }

        return false;
    }

    // private method
    private void checkEndPoints(UsbInterface usbInterface) {
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            // UsbConstants.USB_ENDPOINT_XFER_BULK(2)
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    inEndPoint = endpoint;
                } else if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    outEndPoint = endpoint;
                }
            }
        }
    }

    /**
     * Returns the index of the first COMM-class interface, or -1 when there is none.
     */
    private int findCDCControlInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            // CDC_COMM_INTF_CLASS(0x02)
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first CDC data-class interface, or null when there is none.
     */
    private UsbInterface findCDCDataInterface(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            // CDC_DATA_INTF_CLASS(0x0A)
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return device.getInterface(i);
            }
        }
        return null;
    }

    /**
     * Static, so it can screen a device before any connection is opened. Both classes only need to
     * appear somewhere among the interfaces, in any order.
     */
    public static boolean isExistCDCControlAndDtaInterface(UsbDevice device) {
        boolean isExistControl = false, isExistData = false;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            // CDC_COMM_INTF_CLASS(0x02)
            UsbInterface intf = device.getInterface(i);
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM) {
                isExistControl = true;
            }

            // CDC_DATA_INTF_CLASS(0x0A)
            if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                isExistData = true;
            }
        }
        return isExistControl && isExistData;
    }

    @Override
    public int[] getFlowControl() {
        // Callers must expect null here.
        return null;
    }

    /**
     * Set by checkEndPoints and null until initDevice reaches that step.
     */
    public UsbEndpoint inEndPoint = null;

    public int index = 0;
    public UsbInterface notyIntf = null;
    public UsbEndpoint outEndPoint = null;

    public int baudRate;
    /**
     * Laid out as CDC line coding: a 4-byte little-endian dwDTERate, then bCharFormat, bParityType
     * and bDataBits.
     */
    public byte[] portSetting = new byte[7];

    // Start - AbstractUSBDevice 抽象方法
    @Override
    public boolean setFlowControl(String type) {
        System.out.println("CDC ACM Device is not support flow control");
        return false;
    }

    @Override
    public ModemControlLineStatus getModemStatus() {
        return null;
    }

    @Override
    public boolean setModemControl(boolean DTR, boolean RTS) {
        System.out.println("DTR:" + DTR + ", RTS:" + RTS);
        boolean result = false;
        if (isConnected()) {
            // For example, DTR true and RTS false gives the mask 0x01, and both true gives 0x03.
            int mhs = makeModemHandshakingStatus(DTR, RTS);
            // SET_CONTROL_LINE_STATE(0x22)
            if (connection.controlTransfer(CDCConstants.SET_CLASS_REQUESTTYPE, CDCConstants.SET_CONTROL_LINE_STATE, mhs, index,
                    null, 0, 0) < 0) {
                SocketLogger.debug("setMHS ERROR");
                return result;
            }
            return true;
        }

        return result;
    }

    @Override
    public byte[] recv() {
        if (connection != null) {
            // Reads up to recvBuffer.length bytes with a 100 ms timeout. A negative length means a
            // timeout or an error and yields null, while zero yields an empty array.
            int len = connection.bulkTransfer(inEndPoint, recvBuffer,
                    recvBuffer.length, 100);
            // 判斷 time out 是否有收到資料
            if (len < 0) {
                SocketLogger.debug("sensor timeout");
                return null;
            }
            SocketLogger.debug("Received bytes: " + len);
            // The data is copied because recvBuffer is reused and will be overwritten by the next
            // read.
            byte[] newArray = new byte[len];

            System.arraycopy(recvBuffer, 0, newArray, 0, len);

            return newArray;
        }
        return null;
    }

    @Override
    public void send(String data) {
        if (connection != null) {
            SocketLogger.debug("Send> " + data);

            // getBytes uses the platform default charset. A timeout of 0 makes the bulk write wait
            // without limit, and the byte count it returns is ignored.
            byte[] buffer = data.getBytes();
            connection.bulkTransfer(outEndPoint, buffer, buffer.length, 0);
        }
    }

    // Start - CDC 自行增加的物件方法
    public void send(byte[] sendArray, int len) {
        if (connection != null) {
            connection.bulkTransfer(outEndPoint, sendArray, len,
                    0);
        }
    }

    /**
     * Sends the caller's line coding unchanged, so the array must hold at least the 7 bytes
     * requested. It does not touch baudRate or portSetting.
     */
    public boolean setLineControl(byte[] lineControl) throws USBTerminalException {
        boolean result = false;
        if (connection.controlTransfer(CDCConstants.SET_CLASS_REQUESTTYPE, CDCConstants.SET_LINE_CODING, 0, index,
                lineControl, 7, 100) < 0) {
            System.out.println("Set Line Control Fail");
        } else {
            return true;
        }
        return result;
    }


    @Override
    public void send(byte[] sendArray) {
        if (connection != null) {
            // Unlike the other send overloads, this one gives up after 1000 ms.
            connection.bulkTransfer(outEndPoint, sendArray, sendArray.length,
                    1000);
        }
    }

    @Override
    public void close() {
        System.out.println("Closing ....");
        // DTR and RTS are dropped first, while the connection is still open; setModemControl does
        // nothing if the device is not connected.
        this.setModemControl(false,false);
        if (intf != null)
            connection.releaseInterface(intf);
        connection.close();
        // The interface and device are cleared, so initDevice must run again before reuse. The
        // endpoints, index and portSetting keep their old values.
        intf = null;
        this.usbDevice = null;
    }
    // End - AbstractUSBDevice 抽象方法



    // Start - Public method
    @Override
    public boolean setBaudrate(int baudrate) {
        // Only caches the value and always returns true; the device sees it on the next
        // setLineControl(float, String, int).
        this.baudRate = baudrate;
        return true;
    }
    @Override
    public int getBaudrate() {
        return this.baudRate ;
    }
    // 調整傳輸位元速率
    @Override
    public boolean setLineControl(float stopBits, String parity, int dataBits)
            throws USBTerminalException {
        System.out.println("public boolean setLineControl(float stopBits, String parity, int dataBits)");
        boolean result = false;
        // makeLineControl throws before any transfer on bad input, and writes its result into the
        // shared portSetting.
        byte[] lineControl = makeLineControl(this.baudRate, stopBits, parity, dataBits);
        // SET_LINE_CODING(0x20)
        // Structure: dwDTERate,bCharFormat,bParityType,bDataBits
        if ( connection.controlTransfer(CDCConstants.SET_CLASS_REQUESTTYPE, CDCConstants.SET_LINE_CODING, 0, index,
                lineControl, 7, 100) < 0 ) {
            System.out.println("Set Line Control Fail");
        } else {
            result = true;
        }
        return result;
    }
    @Override
    public int getLineControl() {
        if (connection == null) {
            return -1;
        }
        // GET_LINE_CODING(0x21)
        if ( connection.controlTransfer(CDCConstants.GET_CLASS_REQUESTTYPE, CDCConstants.GET_LINE_CODING, 0, index,
                portSetting, 7, 100) < 0 ) {
            System.out.println("Get Line Control Fail");
            return -1;
        }else{
            // The masks are needed because Java bytes are signed. For bytes 0x80 0x25 0x00 0x00,
            // portSetting[0] is -128, and without & 0xFF its sign extension would fill the upper
            // bits. With the masks the result is 0x2580, or 9600.
            int int_baudRate = 0;
            int_baudRate |= portSetting[0] & 0x000000FF;
            int_baudRate |= (portSetting[1]<<8) & 0x0000FF00;
            int_baudRate |= (portSetting[2]<<16) & 0x00FF0000;
            int_baudRate |= (portSetting[3]<<24) & 0xFF000000;

            System.out.println("Current Baud rate is " + int_baudRate);
            // Stop "Bit"
            switch (portSetting[4]) {
                case 0:
                    System.out.println("Current Stop bits is 1");
                    break;
                case 1:
                    System.out.println("Current Stop bits is 1.5");
                    break;
                case 2:
                    System.out.println("Current Stop bits is 2");
                    break;
                default:
                    return -2;
            }
            // Parity
            switch (portSetting[5]) {
                case 0:
                    System.out.println("Current Parity is None");
                    break;
                case 1:
                    System.out.println("Current Parity is Odd");
                    break;
                case 2:
                    System.out.println("Current Parity is Even");
                    break;
                case 3:
                    System.out.println("Current Parity is Mark");
                    break;
                case 4:
                    System.out.println("Current Parity is Space");
                    break;
                default:
                    return -3;
            }
            // Data "Bit"

            System.out.println("Current Data bits is " + portSetting[6]);
            return 0;
        }

    }
    // End - Public method



    // Start - private method
    private byte[] makeLineControl(int baudRate, float stopBits, String parity, int dataBit)
            throws USBTerminalException {

        // Baud rate
        portSetting[0] = (byte) (baudRate & 0xff);
        // For example, 115200 is 0x0001C200, which becomes the bytes 0x00, 0xC2, 0x01, 0x00, least
        // significant first.
        portSetting[1] = (byte) ((baudRate >> 8) & 0xff);
        portSetting[2] = (byte) ((baudRate >> 16) & 0xff);
        portSetting[3] = (byte) ((baudRate >> 24) & 0xff);

        // Stop bits
        if (stopBits == 1.0F) {
            portSetting[4] = 0;
        } else if (stopBits == 1.5F) {
            portSetting[4] = 1;
        } else if (stopBits == 2.0F) {
            portSetting[4] = 2;
        } else {
            throw new USBTerminalException("Invalid stop bits.");
        }

        // Parity
        if ("None".equals(parity)) {
            portSetting[5] = 0;
        } else if ("Odd".equals(parity)) {
            portSetting[5] = 1;
        } else if ("Even".equals(parity)) {
            portSetting[5] = 2;
        } else if ("Mark".equals(parity)) {
            portSetting[5] = 3;
        } else if ("Space".equals(parity)) {
            portSetting[5] = 4;
        } else {
            throw new USBTerminalException("Invalid parity.");
        }

        // Data bits
        if (dataBit >= 5 && dataBit <= 8) {
            portSetting[6] = (byte) dataBit;
        } else {
            throw new USBTerminalException("Invalid data bits.");
        }

        return portSetting;
    }

    /**
     * Builds the request value for an USB Control Request containing the modem
     * handshaking status.
     *
     * @param DTR
     *            dtr value
     * @param RTS
     *            rts value
     * @return the request value
     */
    private static int makeModemHandshakingStatus(boolean DTR, boolean RTS) {
        System.out.println("makeModemHandshakingStatus");
        // Bit 0 carries DTR and bit 1 carries RTS, as in the CDC SET_CONTROL_LINE_STATE request
        // value.
        int modemRequest = 0;
        if (DTR) {
            modemRequest = modemRequest | 0x01;
        }

        if (RTS) {
            modemRequest = modemRequest | 0x02;
        }

        // The mask and a zero byte are handed to DecodeUtil.decodeInt2, which produces the int
        // used as the request's wValue.
        return DecodeUtil.decodeInt2((byte)modemRequest, (byte)0x00);
    }
    // End - private method
}
