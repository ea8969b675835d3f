package lanvivan.sn2.httpcli.request;

/*****************************************************
 * SJhtclRequestAdd
 *
 * [Function]
 * HTTP CLI add Request data-related processing
 *****************************************************/
public class SJhtclRequestAdd extends SJhtclRequestBase {

}
