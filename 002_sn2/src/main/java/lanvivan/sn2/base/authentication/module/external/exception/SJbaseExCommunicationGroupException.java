package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * [External authentication module] Exceptions occurred between Scaleout and Group servers
 * 
 */
public class SJbaseExCommunicationGroupException extends SJbaseExCommunicationException 
{}
