package lanvivan.sn2.httpcli.request;

/*****************************************************
 * SJhtclRequestGet
 *
 * [Function]
 * HTTP CLI get Request data-related processing
 *****************************************************/
public class SJhtclRequestGet extends SJhtclRequestBase {

}
