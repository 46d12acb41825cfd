package edition;

import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;

/**
 * Printed-edition detail presenter: the screen asks for an edition, ObvoTorFetcher reports back.
 */
public interface PrintedEditionListener {

    void requestEdition(int id);

    /**
     * The implementation cancels the fetcher's pending calls.
     */
    void detach();

    /**
     * Results arrive here from the fetcher, not from the screen.
     */
    void onSuccess(ObvoTorModel obvoTorModel);

    void onError(String message);
}
