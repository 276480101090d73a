import com.amazon.xml.AWSECommerceService.Argument;
import com.amazon.xml.AWSECommerceService.Response;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Drives a query as MainWindow joins it: its form, the form's Send button, the request and the
 * answer of the stand-in for Amazon's servers.
 */
class QueryDriver implements Query.Listener {
    private static boolean started;
    private Query finished;

    /** Starts the stand-in once per run and points the proxy setting at it before any request. */
    static synchronized void startStandIn() throws Exception {
        if (!started) {
            HttpServer server = EcsStandIn.start(0);
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
            AbstractSoapQuery.createAPDPortType();
            started = true;
        }
    }

    public void finished(Query query) {
        finished = query;
    }

    /** Chooses an item in the form's n-th combo box, counted from 0. */
    static void choose(Component form, int n, String item) {
        List<JComboBox> boxes = new ArrayList<>();
        for (Component component : components(form)) {
            if (component instanceof JComboBox) {
                boxes.add((JComboBox) component);
            }
        }
        boxes.get(n).setSelectedItem(item);
    }

    /** Types each value into the field labelled with the name before it, then presses Send. */
    Query fillAndSend(Component form, String... namesAndValues) {
        fill(form, namesAndValues);
        for (Component component : components(form)) {
            if (component instanceof JButton && ((JButton) component).getText().equals("Send")) {
                ((JButton) component).doClick();
            }
        }
        return finished;
    }

    /** Types each value into the field labelled with the name before it. */
    static void fill(Component form, String... namesAndValues) {
        List<Component> all = components(form);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            int label = -1;
            for (int j = 0; j < all.size(); j++) {
                if (all.get(j) instanceof JLabel && ((JLabel) all.get(j)).getText().equals(namesAndValues[i])) {
                    label = j;
                }
            }
            ((JTextField) all.get(label + 1)).setText(namesAndValues[i + 1]);
        }
    }

    private static List<Component> components(Component component) {
        List<Component> all = new ArrayList<>();
        all.add(component);
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                all.addAll(components(child));
            }
        }
        return all;
    }

    /** Sends the query; returns the answer's element name, then its arguments' names and values. */
    static Map<String, String> answer(Query query) throws Exception {
        query.issueRequest();
        Map<String, String> answer = new LinkedHashMap<>();
        if (query instanceof RestQuery) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(((RestQuery) query).getResponse()))).getDocumentElement();
            answer.put("", root.getTagName());
            NodeList arguments = root.getElementsByTagName("Argument");
            for (int i = 0; i < arguments.getLength(); i++) {
                Element argument = (Element) arguments.item(i);
                answer.put(argument.getAttribute("Name"), argument.getAttribute("Value"));
            }
        } else {
            answer.put("", ((org.apache.axis.client.Stub) AbstractSoapQuery.APD_PORT)._getCall()
                       .getMessageContext().getResponseMessage().getSOAPBody().getFirstChild().getLocalName());
            for (Argument argument : ((Response) ((SoapQuery) query).getResponse()).getOperationRequest()
                     .getArguments().getArgument()) {
                answer.put(argument.getName(), argument.getValue());
            }
        }
        return answer;
    }
}
