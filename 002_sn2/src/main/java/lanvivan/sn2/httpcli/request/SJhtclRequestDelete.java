package lanvivan.sn2.httpcli.request;

/*****************************************************
 * SJhtclRequestDelete
 *
 * [Function]
 * HTTP CLI delete Request data-related processing
 *****************************************************/
public class SJhtclRequestDelete extends SJhtclRequestBase {

}
