/*
 * Computes the SHA-1 fingerprint of the running app's signing certificate as colon-separated
 * uppercase hex. GetSHA1 asks the PackageManager for this package's signatures and parses the
 * first one as an X.509 certificate. It digests the certificate's encoded form with SHA-1 and
 * passes the bytes to Byte2HexFormatted for text formatting. Exceptions along the way are printed
 * and not rethrown.
 */
package com.talviRel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignCheck {
    /**
     * 根据传入的Context对象 获取当前应用的 SHA1 签名
     *
     * @param context Context对象
     * @return SHA1签名 (返回null 代表出现异常)
     */
    public static String GetSHA1(Context context) {
        // 根据包管理器 获取PackageManager对象
        PackageManager packageManager = context.getPackageManager();
        // 获取当前应用的 包名
        String packageName = context.getPackageName();
        // Without GET_SIGNATURES the returned PackageInfo does not fill in its signatures array,
        // which the next steps read.
        int flags = PackageManager.GET_SIGNATURES;
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 签名信息
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is fingerprinted; any further signers are ignored.
        byte[] cert = signatures[0].toByteArray();
        // 将签名转换为字节数组流
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        // 证书工厂类
        CertificateFactory cf = null;
        try {
            // The factory is created for the X.509 type so that the cast to X509Certificate on the
            // certificate it generates holds.
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // X509 证书，X.509 是一种非常通用的证书格式
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hexString = null;
        // 摘要算法的类，这里使用 SHA1
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // 计算证书的 SHA1 摘要
            byte[] digest = md.digest(c.getEncoded());
            // 字节到十六进制的格式转换
            hexString = Byte2HexFormatted(digest);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        return hexString;
    }

    /**
     * 将指定byte数组转换成以冒号分隔的大写16进制字符串
     *
     * @param arr 字节数组
     * @return 16进制字符串
     */
    private static String Byte2HexFormatted(byte[] arr) {
        StringBuilder str = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            // Integer.toHexString widens the byte to int with sign extension, so byte 0x0A gives
            // "a" and byte -1 gives "ffffffff".
            String h = Integer.toHexString(arr[i]);
            int l = h.length();
            // Pads single digits, so "a" becomes "0a".
            if (l == 1) h = "0" + h;
            // Keeps the low two digits of sign-extended negatives, so "ffffffff" becomes "ff".
            if (l > 2) h = h.substring(l - 2, l);
            str.append(h.toUpperCase());
            // A colon goes between bytes but not after the last, so {0x0A, -1} yields "0A:FF" and
            // an empty array yields "".
            if (i < (arr.length - 1)) str.append(':');
        }
        return str.toString();
    }
}
