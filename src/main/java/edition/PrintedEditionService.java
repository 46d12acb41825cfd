/*
 * Screen side of the detail presenter: receives a loaded edition or a message to show.
 */
package edition;

import rs.belnerel.obvoTor.api.models.response.obvoTor.ObvoTorModel;

/**
 * The printed-edition detail screen.
 */
public interface PrintedEditionService {

    void onEditionLoaded(ObvoTorModel obvoTorModel);

    void showMessage(String message);
}
