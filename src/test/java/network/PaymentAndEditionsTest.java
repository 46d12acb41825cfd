/*
 * Runs the payment handler and the three printed-edition fetchers against the test server. Each is
 * built through its factory from the NetBase providers and observed through a Calls recorder. The
 * cases are package listing, verification of unknown versus registered purchase tokens, a
 * maintenance mode in which a ServerErrorEvent reaching EventBus carries 503, an unreachable
 * address, a non-JSON reply, and the list, detail and PDF fetchers. The PDF cases cover a premium
 * edition, an edition with a PDF and one without.
 */
package network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.factories.ClientFactory;
import app.di.factories.SocketClientFactory;
import app.di.factories.SocketModule;
import app.di.factories.StreamClientFactory;
import app.di.factories.StreamModule;
import app.injection.ApiModule;
import app.injection.RequestHandlerFactory;
import app.obvotor.api.ObvoTorFetcher;
import app.obvotor.api.ObvoTorListFetcher;
import app.obvotor.api.PdfFetcher;
import app.payment.network.PaymentRequestHandler;
import edition.PrintedEditionListener;
import editionlist.ObvoTorListListener;
import errors.ServerErrorEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import payment.PaymentCallback;
import pdf.PdfListener;
import rs.belnerel.MainApplication;
import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;
import rs.belnerel.obvoTor.api.models.response.obvoTorList.ObvoTorListModel;
import rs.belnerel.obvoTor.api.models.response.pdf.PdfModel;
import rs.belnerel.payment.api.models.response.paymentPackage.PaymentPackageModel;

/** Packages and verification (PaymentRequestHandler), HTTP 503, and the printed-edition fetchers. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAndEditionsTest extends NetBase {

    @Test
    public void packagesComeAndOnlyRegisteredPurchasesAreVerified() {
        PaymentRequestHandler handler = handler();
        Calls callback = new Calls();
        handler.setCallback(callback.as(PaymentCallback.class));

        handler.requestPaymentPackages();
        PaymentPackageModel packages = (PaymentPackageModel) callback.next("showPackages");
        // The server offers two active packages. The first package that includes the printed
        // edition has the PDF in-app id.
        assertEquals(2, packages.getActivePackages().size());
        assertEquals("subscription_pdf_monthly", packages.getActivePackagesWithObvoTor().get(0).getAndroidInAppId());

        // This token was never registered with the server, so verification is refused with the
        // server's message.
        handler.verifyPayment("token-not-registered", "subscription_monthly");
        assertEquals("Kupovina nije potvrđena.", callback.next("showError"));

        // Once the server knows the token, the same verification reaches onPaymentVerified. next
        // fails the test if showError comes instead.
        server.registerPurchaseToken("token-registered");
        handler.verifyPayment("token-registered", "subscription_monthly");
        callback.next("onPaymentVerified");
    }

    /** While the server is down, OauthInterceptor posts ServerErrorEvent and the message still arrives. */
    @Test
    public void maintenancePostsServerErrorEvent() {
        ErrorSubscriber subscriber = new ErrorSubscriber();
        // The subscriber is registered before maintenance starts so it sees the event. The finally
        // block switches maintenance off and unregisters it, so later tests get a working server
        // and no stray subscriber.
        EventBus.getDefault().register(subscriber);
        server.setMaintenance(true);
        try {
            PaymentRequestHandler handler = handler();
            Calls callback = new Calls();
            handler.setCallback(callback.as(PaymentCallback.class));
            handler.requestPaymentPackages();
            assertEquals("Servis je trenutno nedostupan.", callback.next("showError"));
            // The event's index carries the HTTP status of the refused reply.
            assertEquals(503, subscriber.events.get(0).getIndex());
        } finally {
            server.setMaintenance(false);
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** A server that can't be reached, and a verify reply that isn't JSON, still end in showError. */
    @Test
    public void failuresReachTheCallback() {
        PaymentRequestHandler handler;
        // The handler reads api.address while it is being built, and nothing listens on loopback
        // port 1. The property is restored as soon as the handler exists, so only this handler
        // points at the dead address while later calls and tests use the real server.
        System.setProperty("api.address", "http://127.0.0.1:1");
        try {
            handler = handler();
        } finally {
            System.setProperty("api.address", server.address());
        }
        Calls callback = new Calls();
        handler.setCallback(callback.as(PaymentCallback.class));

        handler.verifyPayment("token-registered", "subscription_monthly");
        // A failed connection is reported with the translated no-internet text from
        // MainApplication's translation model.
        assertEquals(MainApplication.getTranslateModel().getmNoInternetConnection(), callback.next("showError"));

        // onResponse is called directly with a null Call and a hand-built 502 whose body is HTML.
        // OkHttp's Response.Builder needs a request, protocol, code and message to build, which is
        // why all four are set.
        handler.onResponse(null, new Response.Builder().request(new Request.Builder().url(server.address()).build())
                .protocol(Protocol.HTTP_1_1).code(502).message("Bad Gateway")
                .body(ResponseBody.create("<html>502 Bad Gateway</html>", MediaType.get("text/html"))).build());
        // A body that can't be parsed as the expected JSON ends in the translated parse-error
        // text.
        assertEquals(MainApplication.getTranslateModel().getmParseResponseErrorMsg(), callback.next("showError"));
    }

    @Test
    public void editionListDetailAndPdfArrive() {
        ObvoTorListFetcher list = SocketClientFactory.create(new SocketModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls listListener = new Calls();
        list.setListener(listListener.as(ObvoTorListListener.class));
        list.fetchPage(1);
        ObvoTorListModel page = (ObvoTorListModel) listListener.next("onSuccess");
        // Page 1 holds edition 8 as the latest and five older editions.
        assertEquals(8, page.getLatestEdition().get(0).getId());
        assertEquals(5, page.getPastEditions().size());

        ObvoTorFetcher detail = StreamClientFactory.create(new StreamModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls detailListener = new Calls();
        detail.setListener(detailListener.as(PrintedEditionListener.class));
        detail.fetchEdition(8);
        ObvoTorModel edition = (ObvoTorModel) detailListener.next("onSuccess");
        assertEquals("Nedeljnik broj 108", edition.getDetailsModel().getTitle());
        assertEquals(3, edition.getFeaturedPosts().size());
        // Edition 8 is the premium one, so the detail says the reader should subscribe.
        assertTrue(edition.isShouldSubscribe());

        PdfFetcher pdf = ClientFactory.create(new app.di.factories.ApiModule(null), gson(), client(), builder(), bus(), net()).get();
        Calls pdfListener = new Calls();
        pdf.setListener(pdfListener.as(PdfListener.class));
        pdf.fetchPdf(8);   // premium: its PDF only with the PDF package
        assertEquals("PDF ovog izdanja dostupan je uz pretplatu sa PDF-om.", pdfListener.next("onError"));
        // Edition 7's PDF is served under the test server's own address.
        pdf.fetchPdf(7);
        assertEquals(server.address() + "/files/printed-edition-7.pdf", ((PdfModel) pdfListener.next("onSuccess")).getUri());
        pdf.fetchPdf(3);
        // Edition 3 has no PDF, and the server's message arrives through onError.
        assertEquals("Ovo izdanje nema PDF.", pdfListener.next("onError"));
    }

    /**
     * A fresh handler is built on each call, so a handler picks up whatever api.address holds at
     * that moment.
     */
    private PaymentRequestHandler handler() {
        return RequestHandlerFactory.create(new ApiModule(null), gson(), client(), builder(), bus(), net()).get();
    }

    public static final class ErrorSubscriber {
        final List<ServerErrorEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onServerError(ServerErrorEvent event) {
            events.add(event);
        }
    }
}
