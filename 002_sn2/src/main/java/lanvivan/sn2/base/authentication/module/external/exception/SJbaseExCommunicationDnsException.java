package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * [External authentication module] Exceptions occurred for DNS Lookup
 * 
 */
public class SJbaseExCommunicationDnsException extends SJbaseExCommunicationException 
{}
