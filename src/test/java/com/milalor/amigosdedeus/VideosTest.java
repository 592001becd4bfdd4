/*
 * Drives the video screens through the app's own buttons under Robolectric: a Pregações channel
 * button opens CanalVideoActivity, whose list is fetched from a local YoutubeSearchServer that
 * answers from a JSON file written in setUp, and tapping a row opens PregacoesActivity. setUp
 * points the static YoutubeConfig.URL_BASE at that server and tearDown puts the old value back, so
 * every test starts from the same base. The player view shows the id it was told to load as its
 * text, which is how the tests check what would play. The last tests check the Capela screen and
 * the TV Católicas list, which is fed from the cameras/CAM node of the database filled in setUp.
 */
package com.milalor.amigosdedeus;

import static com.milalor.amigosdedeus.TestSupport.drawableId;
import static com.milalor.amigosdedeus.TestSupport.text;
import static com.milalor.amigosdedeus.TestSupport.row;
import static com.milalor.amigosdedeus.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.milalor.amigosdedeus.camera.model.Cameras_Classe;
import com.milalor.amigosdedeus.main.MainActivity;
import com.milalor.amigosdedeus.praticas.CapelaActivity;
import com.milalor.amigosdedeus.pregacoes.CanalVideoActivity;
import com.milalor.amigosdedeus.pregacoes.PregacoesActivity;
import com.milalor.amigosdedeus.pregacoes.helper.YoutubeConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import youtubesearch.YoutubeSearchServer;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /** Each channel button, the channel's name and id as PregacoesFragment gives them. */
    private static final Object[][] CANAIS = {
            {R.id.buttonPregacoesRcc, "Canal RCC Curitiba", "UCrj3AbOF1fj9dUwM_IBQP6g"},
            {R.id.buttonRCCBrasil, "Canal da RCCBRASIL", "UCVqMfEhMMNaQvyYfrfcPxXw"},
            {R.id.buttonVideosMaria, "Aparições de N. Senhora em Medjugorje", "UCnfoCY8MR_3ByRiJIy6JaPw"},
            {R.id.buttonVideosPapa, "Vídeos do Papa", "UCGYSq4b4DXmtK4jyq6r-FYg"},
            {R.id.buttonFilmesCatolicos, "Vídeos da TV Evangelizar", "UCBpwS_TPjdLt_FLgl0ZtZAg"},
            {R.id.buttonTVCancaoNova, "TV Canção Nova", "UCVrKQMmA2ew9LFzeIDaOFgw"},
            {R.id.buttonTVSeculo, "TV Século 21", "UCGm27Ndv8a-0yUJFVpRwkDQ"},
            {R.id.buttonHistoriaReligioes, "Santos da Igreja", "UC_W_d-kahqZnqY55T4pnuSA"},
            {R.id.buttonTVAparecida, "TV Aparecida", "UCfYrK5JU5EznsnK3wQE7iIg"},
            {R.id.buttonHistoriaDaIgreja, "História da Igreja", "UCrEaroJmT4uTBU-z5ijntgg"},
            {R.id.buttonLinaLuz, "Mensagens de N. Senhora", "UC5s0VrX9iWTuMIP4RvKrRGA"},
            {R.id.buttonHesed, "Instituto Hesed", "UCm_nEAH7DCfjmXUbNkN6JFw"},
    };

    /**
     * Started anew for each test on a free port and stopped in tearDown.
     */
    private HttpServer server;
    /**
     * The base URL as it was before setUp, kept so that tearDown can restore the static field for
     * later tests in the same JVM.
     */
    private String urlBase;

    @Before
    public void setUp() throws Exception {
        // camera1 holds HTML-like markup; tvsCatolicasShowWhatCamerasCamHoldsAndFollowIt expects
        // it shown as "Canção Nova: ao vivo", without the tags.
        TestSupport.database("{'cameras':{'CAM':{'camera1':'Canção Nova: <b>ao vivo</b>','camera2':'TV Aparecida',"
                + "'camera3':'TV Século 21','mensagem':'Boa programação'}},"
                + "'usuarios':{'bWFyaWFAZXhhbXBsZS5jb20=':{'nome':'Maria'}}}");
        // Sets a system property, which lasts for the whole JVM until it is set again or cleared.
        TestSupport.signIn("maria@example.com");

        // Every channel has an older and a newer video, written oldest first; the RCC Curitiba
        // channel also has a result without a video id or thumbnail, the oldest of all.
        StringBuilder videos = new StringBuilder("[");
        // For TV Aparecida this writes UCfYrK5JU5EznsnK3wQE7iIg-1 ("Antigo TV Aparecida", 2021)
        // and UCfYrK5JU5EznsnK3wQE7iIg-2 ("Novo TV Aparecida", 2023); the tests expect the -2
        // video in row 0.
        for (Object[] canal : CANAIS) {
            String id = (String) canal[2];
            videos.append(video(id + "-1", id, "Antigo " + canal[1], "2021-03-04T10:00:00Z")).append(',');
            videos.append(video(id + "-2", id, "Novo " + canal[1], "2023-11-25T18:30:00Z")).append(',');
        }
        // Dated 2019, this result comes after both of that channel's videos, so it lands in row 2
        // and the RCC Curitiba list has three rows.
        videos.append(video(null, "UCrj3AbOF1fj9dUwM_IBQP6g", "Removido", "2019-01-01T00:00:00Z")).append(']');
        File file = File.createTempFile("videos", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), videos.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, which is read back below from the server's
        // address.
        server = YoutubeSearchServer.start(0, file);
        urlBase = YoutubeConfig.URL_BASE;
        // Ends with a slash, and aSearchThatFailsLeavesTheListEmpty relies on that when it appends
        // a path.
        YoutubeConfig.URL_BASE = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        YoutubeConfig.URL_BASE = urlBase;
    }

    @Test
    public void eachChannelButtonListsThatChannelsVideosNewestFirst() throws Exception {
        MainActivity home = TestSupport.startHome();
        // The channel buttons are opened once, and the loop reuses that same home screen for every
        // button.
        TestSupport.click(home, R.id.buttonPregacoes);
        for (Object[] canal : CANAIS) {
            TestSupport.click(home, (Integer) canal[0]);
            // open also checks that the click started CanalVideoActivity, and it builds the screen
            // from the intent that was passed.
            CanalVideoActivity lista = TestSupport.open(home, CanalVideoActivity.class);
            RecyclerView videos = awaitRows(lista);
            assertEquals(canal[1], ((Toolbar) lista.findViewById(R.id.toolbar)).getTitle().toString());
            // Only RCC Curitiba has the extra result without an id.
            int linhas = canal[0].equals(R.id.buttonPregacoesRcc) ? 3 : 2;
            assertEquals(linhas, videos.getAdapter().getItemCount());
            // The newer video is listed first even though the file lists it second, so the screen
            // orders rows by date, newest first.
            assertEquals("Novo " + canal[1], text(videos, 0, R.id.textTituloVideo));
            assertEquals("Antigo " + canal[1], text(videos, 1, R.id.textTituloVideo));
        }
    }

    @Test
    public void aTappedVideoShowsItsDetailsAndThePlayerLoadsIt() throws Exception {
        CanalVideoActivity lista = openChannel(R.id.buttonTVAparecida);
        RecyclerView videos = awaitRows(lista);
        // Sends down and up touch events rather than performClick, because the rows react to
        // touches on the list.
        tap(videos, 0);
        PregacoesActivity video = TestSupport.open(lista, PregacoesActivity.class);

        assertEquals("Novo TV Aparecida", text(video, R.id.textVideoTitulo));
        // 2023-11-25T18:30:00Z is shown as day/month/year after the "Publicado em : " prefix.
        assertEquals("Publicado em : 25/11/2023", text(video, R.id.textVideoData));
        // The description that video() writes is "Sobre " followed by the title.
        assertEquals("Sobre Novo TV Aparecida", text(video, R.id.textVideoDescricao));
        YouTubePlayerView player = video.findViewById(R.id.viewYoutubePlayer);
        // The player's text is the video id it was asked to load.
        assertEquals("UCfYrK5JU5EznsnK3wQE7iIg-2", player.getText().toString());
    }

    @Test
    public void aResultWithoutVideoIdSaysTheVideoWasRemoved() throws Exception {
        CanalVideoActivity lista = openChannel(R.id.buttonPregacoesRcc);
        RecyclerView videos = awaitRows(lista);
        assertEquals("Removido", text(videos, 2, R.id.textTituloVideo));
        // Without a thumbnail the row shows the padrao placeholder.
        assertEquals(R.drawable.padrao, drawableId(row(videos, 2).findViewById(R.id.imageCapaVideo)));
        // Row 0 had a thumbnail URL, so it must show something other than the placeholder.
        assertNotEquals(R.drawable.padrao, drawableId(row(videos, 0).findViewById(R.id.imageCapaVideo)));
        tap(videos, 2);
        PregacoesActivity video = TestSupport.open(lista, PregacoesActivity.class);

        assertEquals("Este vídeo foi removido pelo proprietário do canal",
                text(video, R.id.textVideoDescricao));
        assertEquals("Publicado em : 01/01/2019", text(video, R.id.textVideoData));
        // With no video id, nothing is loaded into the player.
        assertEquals("", text(video, R.id.viewYoutubePlayer));
    }

    @Test
    public void aSearchThatFailsLeavesTheListEmpty() throws Exception {
        // The search answers 404 under this base.
        YoutubeConfig.URL_BASE = YoutubeConfig.URL_BASE + "nada/";
        // awaitRows is not used here because it would fail on an empty list.
        CanalVideoActivity lista = openChannel(R.id.buttonHesed);
        RecyclerView videos = lista.findViewById(R.id.recyclerVideos);
        // This waits a fixed time of about one second (20 × 50 ms) so the failed call can come
        // back before the list is checked.
        for (int i = 0; i < 20; i++) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        // A failed search never sets an adapter at all.
        assertNull(videos.getAdapter());
        // The title is set from the button's channel, whatever the search returns.
        assertEquals("Instituto Hesed", ((Toolbar) lista.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void capelaFromPraticasLoadsTheChapelsLiveVideo() {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonPraticas);
        TestSupport.click(home, R.id.buttonCapela);
        CapelaActivity capela = TestSupport.open(home, CapelaActivity.class);

        // The player is found by its type, searching depth first from the content root.
        YouTubePlayerView player = TestSupport.firstOf(capela.findViewById(android.R.id.content), YouTubePlayerView.class);
        assertEquals("rw1PsraalGk", player.getText().toString());
        // isShown holds only if the view and every one of its ancestors are visible.
        assertTrue(capela.findViewById(R.id.textCapelaTitulo).isShown());
        assertEquals("Capela do Santíssimo ao vivo. Adore o Senhor no Santíssimo Sacramento", text(capela, R.id.textCapelaTitulo));
    }

    @Test
    public void tvsCatolicasShowWhatCamerasCamHoldsAndFollowIt() {
        MainActivity home = TestSupport.startHome();
        // The cameras list lives in the home activity itself, so no new screen is opened.
        TestSupport.click(home, R.id.buttonTvCatolica);
        RecyclerView cameras = home.findViewById(R.id.recyclerCameras);
        // One row for the single CAM node.
        assertEquals(1, cameras.getAdapter().getItemCount());
        assertEquals("Canção Nova: ao vivo", text(cameras, 0, R.id.textCamera1));
        assertEquals("TV Aparecida", text(cameras, 0, R.id.textCamera2));
        assertEquals("TV Século 21", text(cameras, 0, R.id.textCamera3));
        assertEquals("Boa programação", text(cameras, 0, R.id.txtMSG));

        // salvar() replaces the node, and the screen follows.
        Cameras_Classe nova = new Cameras_Classe();
        nova.setCamera1("Rede Vida");
        nova.setCamera2("TV Horizonte");
        nova.setCamera3("TV Nazaré");
        nova.setMensagem("Nova grade");
        // salvar() writes over the CAM node, and idle then delivers the database listener's update
        // to the screen; the count stays 1 because the node is replaced, not added.
        nova.salvar();
        TestSupport.idle();
        assertEquals(1, cameras.getAdapter().getItemCount());
        assertEquals("Rede Vida", text(cameras, 0, R.id.textCamera1));
        assertEquals("Nova grade", text(cameras, 0, R.id.txtMSG));
    }

    @Test
    public void tvsCatolicasShowNoRowWithoutCameras() throws Exception {
        // This replaces setUp's content before the home screen starts.
        TestSupport.database("{}");
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonTvCatolica);
        RecyclerView cameras = home.findViewById(R.id.recyclerCameras);
        // Unlike a failed video search, the empty case still sets an adapter, with zero rows.
        assertEquals(0, cameras.getAdapter().getItemCount());
    }

    // ---- helpers ----

    private static String video(String videoId, String channelId, String title, String publishedAt) {
        // With a null videoId both the videoId and the thumbnail keys are left out; for example,
        // video(null, c, "Removido", d) gives
        // {"channelId":c,"title":"Removido","description":"Sobre Removido","publishedAt":d}.
        return "{" + (videoId == null ? "" : "\"videoId\":\"" + videoId + "\",")
                + "\"channelId\":\"" + channelId + "\",\"title\":\"" + title + "\","
                + "\"description\":\"Sobre " + title + "\",\"publishedAt\":\"" + publishedAt + "\""
                + (videoId == null ? "" : ",\"thumbnail\":\"file:///nada/" + videoId + ".jpg\"") + "}";
    }

    /**
     * Each call starts a fresh home screen.
     */
    private static CanalVideoActivity openChannel(int button) {
        MainActivity home = TestSupport.startHome();
        TestSupport.click(home, R.id.buttonPregacoes);
        TestSupport.click(home, button);
        return TestSupport.open(home, CanalVideoActivity.class);
    }

    /** The list comes from the search server through Retrofit's enqueue; its answer is awaited. */
    private static RecyclerView awaitRows(CanalVideoActivity lista) throws InterruptedException {
        RecyclerView videos = lista.findViewById(R.id.recyclerVideos);
        // Polls for up to about five seconds (100 × 50 ms): idle runs the callbacks posted to the
        // main looper, and the sleep gives the network call time to answer.
        for (int i = 0; i < 100 && (videos.getAdapter() == null || videos.getAdapter().getItemCount() == 0); i++) {
            TestSupport.idle();
            Thread.sleep(50);
        }
        // This fails the test if no rows arrived in time.
        assertTrue(videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        return videos;
    }
}
