/*
 * KmlService that answers from bundled KML assets: it parses one with the Simple XML Persister and
 * wraps the result in a MockCall that is already complete.
 */
package com.brivivel.sydera.utils.mock;

import android.content.Context;

import retrofit2.http.Url;

import com.brivivel.sydera.model.sckml.Kml;
import com.brivivel.sydera.service.KmlService;

import io.reactivex.Observable;

import java.io.InputStream;

import org.simpleframework.xml.core.Persister;

import retrofit2.Call;

public class MockKmlService extends MockService implements KmlService {

    public MockKmlService(Context context) {
        super(context);
    }

    @Override
    public Call<Kml> getKml(@Url String kmlUrl) {
        Persister serializer = new Persister();
        try {
            Kml kml = null;
            String asset;
            // The asset is picked by a substring of the requested URL, checked in order; a URL
            // matching neither substring gets the third asset.
            if(kmlUrl.contains("f7fe551b2ed0")){
                asset = "9dab463d-2a3c-4fe0-8cc1-f7fe551b2ed0.kml";
            }else if(kmlUrl.contains("afdeba51903b")){
                asset = "6fc42183-dd59-41af-b3c6-afdeba51903b.kml";
            }else{
                asset = "10fc2af8-601b-40bb-a309-b2e428588e86.kml";
            }
            // try-with-resources closes the asset stream even when parsing fails; any failure is
            // printed, and the method then returns null instead of a call.
            try (InputStream in = context.getAssets().open(asset)) {
                kml = serializer.read(Kml.class, in);
            }

            return new MockCall<>(kml);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Observable<Kml> getKmlReactive(String kmlUrl) {
        return null;
    }
}
