/*
 * Empty interface; GameServicesAdapter implements it and GameServicesManager stores one as
 * adapter.
 */
package app.gameservices;

public interface GameServicesHost {

}
