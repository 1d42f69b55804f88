/*
 * Sends GET and POST through one handler, which reads the companyName request parameter and prints
 * it to standard output. It sets a UTF-8 HTML content type but writes no response body.
 */
package com.ralvarex.aws.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LicenseServlet extends HttpServlet {

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doIt(request, response, false);
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        doIt(request, response, true);
    }

    public void doIt(HttpServletRequest request, HttpServletResponse response, boolean isPost) throws ServletException,
            IOException {
        // The request encoding must be set before the first getParameter call, or POST form values
        // would be decoded with the container's default charset.
        request.setCharacterEncoding("UTF-8");
        response.setContentType("text/html; charset=UTF-8");

        try {
            String companyName = request.getParameter("companyName");
            System.out.println("companyName: " + companyName);
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }
}
