package lanvivan.sn2.com.utility.fileuty.exception;

import lanvivan.sn2.com.SJcException;

/**
 * Argumentの変換先と変換元のパスが同じ場合に発生する例外。
 */    
public class SJcSamePathException extends SJcException {
}
