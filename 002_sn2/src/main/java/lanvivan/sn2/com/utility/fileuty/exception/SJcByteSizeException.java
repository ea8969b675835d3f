package lanvivan.sn2.com.utility.fileuty.exception;

import lanvivan.sn2.com.SJcException;

/**
 * Byteサイズが取得できなかった場合に発生する例外。
 */    
public class SJcByteSizeException extends SJcException {
}
