// Stand-in for the BGAQRCode library, which no registry serves here: which codes the scanner
// looks for (the app asks for QR codes only).
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format zxing reads (the default before setType). */
    ALL,
    ONLY_QR_CODE
}
