/*
 * Every request that parses gets status 200 and only its own echoed arguments, never the Items or
 * Errors elements the real service returns; it also ignores credentials. A SOAP body that cannot
 * be parsed gets a bare 500 with no SOAP fault.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for Amazon's E-Commerce Service servers, which cannot be reached from here. It echoes
 * what it is sent: each answer carries OperationRequest > Arguments > Argument (Name, Value).
 * REST, GET /onca/xml: one Argument per query parameter, in the order sent. SOAP, POST /onca/soap:
 * one Argument per leaf element of the body element, named by the path of element names below it,
 * siblings of the same name numbered from 1. Runs as: java stubs/EcsStandIn.java [port], default
 * 8080; the program reaches it through -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8080.
 */
public class EcsStandIn {
    /** The namespace of stubs/AWSECommerceService.wsdl. */
    static final String NAMESPACE = "http://webservices.amazon.com/AWSECommerceService/2005-10-05";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ECS stand-in listening on port " + server.getAddress().getPort());
    }

    /** Starts the stand-in on the port, 0 for any free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/onca/xml", EcsStandIn::rest);
        server.createContext("/onca/soap", EcsStandIn::soap);
        server.start();
        return server;
    }

    static void rest(HttpExchange exchange) throws IOException {
        StringBuilder arguments = new StringBuilder();
        String operation = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            String name = URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8);
            String value = nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "";
            operation = name.equals("Operation") ? value : operation;
            argument(arguments, name, value);
        }
        String element = (operation.contains(",") ? "MultiOperation" : operation) + "Response";
        answer(exchange, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + response(element, arguments));
    }

    static void soap(HttpExchange exchange) throws IOException {
        String text;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
            Element body = firstElement(envelope.getElementsByTagNameNS(envelope.getNamespaceURI(), "Body").item(0));
            StringBuilder arguments = new StringBuilder();
            leaves(body, "", arguments);
            text = response(body.getLocalName() + "Response", arguments);
        } catch (Exception e) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        answer(exchange, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv="
               + "\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + text
               + "</soapenv:Body></soapenv:Envelope>");
    }

    /** Adds an Argument for each leaf below parent, its name the dotted path from prefix. */
    static void leaves(Element parent, String prefix, StringBuilder arguments) {
        boolean leaf = true;
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                leaf = false;
                String name = child.getLocalName();
                int count = 0;
                int number = 0;
                for (Node other = parent.getFirstChild(); other != null; other = other.getNextSibling()) {
                    if (other instanceof Element && name.equals(other.getLocalName())) {
                        count++;
                        number = other == child ? count : number;
                    }
                }
                leaves((Element) child, prefix + name + (count > 1 ? "." + number : "") + ".", arguments);
            }
        }
        if (leaf && !prefix.isEmpty()) {
            argument(arguments, prefix.substring(0, prefix.length() - 1), parent.getTextContent());
        }
    }

    static Element firstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (!(child instanceof Element)) {
            child = child.getNextSibling();
        }
        return (Element) child;
    }

    static void argument(StringBuilder arguments, String name, String value) {
        arguments.append("<Argument Name=\"").append(escape(name)).append("\" Value=\"").append(escape(value)).append("\"/>");
    }

    static String response(String element, StringBuilder arguments) {
        return "<" + element + " xmlns=\"" + NAMESPACE + "\"><OperationRequest><Arguments>" + arguments
            + "</Arguments></OperationRequest></" + element + ">";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void answer(HttpExchange exchange, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
