/*
 * Servlet filter that hands every request down the chain wrapped in an SJsvlRequestWrapper,
 * leaving the response untouched; init and destroy do nothing.
 */
package lanvivan.sn2.servlet.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import lanvivan.sn2.servlet.wrapper.SJsvlRequestWrapper;

/**
 * SJsvlFilterProxy クラス<br>
 *
 * <p>
 * DESCRIPTION：<br>
 *  共通フィルタ<br>.
 * </p>
 */
public class SJsvlFilterProxy implements Filter {

	public void init(final FilterConfig conf) throws ServletException {

	}

	/**
	 * 各リクエストを SJsvlRequestWrapper でラップして次のフィルタへ渡す。<br>
	 */
	public void doFilter(final ServletRequest request
						,final ServletResponse response
						,final FilterChain chain) throws IOException, ServletException {
		// The cast means only HTTP requests can pass; any other ServletRequest throws
		// ClassCastException here.
		chain.doFilter(new SJsvlRequestWrapper((HttpServletRequest)request), response);
	}

	public void destroy() {

	}



}
