package lanvivan.sn2.httpcli.request;

/*****************************************************
 * SJhtclRequestDownload
 *
 * [Function]
 * HTTP CLI download Request data-related processing
 *****************************************************/
public class SJhtclRequestDownload extends SJhtclRequestBase {

}
