/*
 * Displays a long, fixed Portuguese article on sung liturgy. onCreate builds the whole article as
 * one HTML string and hands it to a WebView, which renders it with remote images and a small
 * inline script. A WebViewClient shows a progress bar while each page loads and keeps tapped links
 * inside the same WebView. The back button is intercepted to ask for confirmation before the
 * activity finishes. The progressBar field is the only state that onCreate shares with the client
 * callbacks, and it is assigned before the content is loaded.
 */
package com.milalor.amigosdedeus.liturgia;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * This is a single screen. All of its setup happens in onCreate. The other two overrides only
 * react to an action-bar item being chosen and to the back button.
 */
public class CantoLiturgicoActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Assigned in onCreate from the layout and read later inside the anonymous WebViewClient.
     * Those callbacks call setVisibility on it, so it must be non-null by the time the first page
     * starts loading.
     */
    private ProgressBar progressBar;
    /**
     * Builds the screen in one pass: inflate the layout, set up the action bar and WebView
     * settings, concatenate the article into html, load it, then attach the client. Nothing is
     * restored from savedInstanceState. After the activity is recreated, for example on rotation,
     * the string is rebuilt and the page reloads from the top.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because AppCompatActivity prepares its delegate here.
        // The setContentView and getSupportActionBar calls below depend on that delegate.
        super.onCreate(savedInstanceState);
        // The layout must contain views with the progressBar and webView ids. findViewById returns
        // null for an id it cannot find, and the later calls on those views would then throw
        // NullPointerException.
        setContentView(R.layout.activity_canto_liturgico);
        // A fixed literal title shown in the action bar. It does not come from a string resource,
        // so it is not localised.
        setTitle("Canto Liturgico");
        // Shows the up arrow in the action bar. getSupportActionBar returns null when the activity
        // theme has no action bar, so this line requires a theme that provides one. Taps on the
        // arrow reach onOptionsItemSelected as an ordinary menu item.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Stored in the field so the client callbacks defined further down can reach it after
        // onCreate has returned.
        progressBar = findViewById(R.id.progressBar);
        // The WebView stays a local variable rather than being kept in a field, so code outside
        // onCreate has no reference to it. It is final so the anonymous client below may capture
        // it.
        final WebView wv = findViewById(R.id.webView);
        // All settings are applied before loadDataWithBaseURL, so they are in effect for the first
        // render of the article.
        final WebSettings settings = wv.getSettings();
        // JavaScript is needed only for the inline script appended at the end of html. With
        // JavaScript off, that script is ignored and the first section heading keeps its inline
        // green colour.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);

        // The document is built by appending fragments in reading order. This opening markup and
        // the closing tags added after the script enclose every fragment, so new sections must be
        // appended between them. Paragraphs are opened with p tags but never closed; the HTML
        // parser ends an open paragraph when the next p, heading or list start tag appears.
        String html = "<html><body>";
        //Figura topo
        html += "<img src=\"http://arquidiocesedecuritiba.org.br/wp-content/uploads/2018/05/canto-lit%C3%BArgico.jpg\" style=\"border: 5px solid green; margin-left: auto; margin-right: auto; display: block;height: 150px; width: 280px;\"/>";
        //Titulo
        html += "<h2 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\"> CANTO E MÚSICA NA LITURGIA </h2>";
        //Textos
        // tag p e h3
        html += "<h3 id=\"h3\"style=\"text-align: center;color: green;\">1. INTRODUC\u0327A\u0303O </h3>";
        // Section 1 body: quotations and history introducing sung liturgy, ending in an ordered
        // list of three criteria. Adjacent literals join with no separator, so words stay apart
        // only where a literal carries the space. For example, "...alegria do" followed by "
        // corac..." yields "do corac" because the second literal begins with a space. Accents are
        // written either as a base letter plus a combining-mark escape or as a precomposed escape,
        // and both render as accented letters.
        html += "<p style=\"text-align: justify;color: black;\">\"O Apo\u0301stolo aconselha os fie\u0301is que se reu\u0301nem" +
                "  em assembleia para aguardar a vinda do Senhor, a cantar" +
                "emjuntos salmos, hinos e ca\u0302nticos espirituais (cf. Cl" +
                " 3, 16), pois o canto constitui um sinal de alegria do" +
                " corac\u0327a\u0303o (cf. At 2, 46). Portanto, de\u0302-se grande" +
                " valor ao uso do canto na celebrac\u0327a\u0303o da missa," +
                " tendo em vista a i\u0301ndole dos povos e as possibilidades" +
                " de cada assembleia litu\u0301rgica\"(IGMR 39-40). <br><br>" +
                " O canto e a mu\u0301sica na celebrac\u0327a\u0303o" +
                "litu\u0301rgica e\u0301 costume muito antigo. Conforme" +
                " vimos acima, ja\u0301 Sa\u0303o Paulo convidava a\u0300" +
                " comunidade a cantar. Tambe\u0301m testemunhos como o" +
                " de Justino (sec. II) mostram que os crista\u0303os," +
                " quando se reuniam, rezavam e cantavam. No se\u0301culo" +
                " V ja\u0301 foi afirmado por Santo Agostinho: \"Quem canta" +
                " reza duas vezes\". Assim, vemos que o cantar litu\u0301rgico" +
                " sempre esteve presente na vida da comunidade crista\u0303 e" +
                " sempre foi parte integrante de seu culto a Deus." +
                " <br><br>\"A mu\u0301sica litu\u0301rgica e\u0301 parte integrante e" +
                " significativa da ac\u0327a\u0303o ritual. E\u0301 urgente atentar" +
                " para a qualidade de nosso cantar litu\u0301rgico, para a" +
                " importa\u0302ncia dos va\u0301rios minist\u00e9rios litu\u0301rgico-musicais e, para a" +
                " formac\u0327a\u0303o e capacitac\u0327a\u0303o de todos, especialmente das pessoas e" +
                " equipes que os exercem.\" (XVI Plano A.E. Arquidiocese de Curitiba)." +
                " <br><br>Segundo o <b>Catecismo da Igreja Cat\u00f3lica</b>: \"O" +
                " canto e a m\u00fasica desempenham sua fun\u00e7\u00e3o de sinais de maneira" +
                " tanto mais" +
                "significativa por <b>\u2018estarem intimamente ligados \u00e0 a\u00e7\u00e3o" +
                " lit\u00fargica\u2019</b>, segundo tr\u00eas crit\u00e9rios" +
                " principais:" +
                " <br><ol><li>a beleza expressiva da ora\u00e7\u00e3o," +
                " </li>" +
                "<li>a participa\u00e7\u00e3o un\u00e2nime da assembleia nos" +
                " momentos previstos </li>" +
                "<li>o car\u00e1ter solene da celebra\u00e7\u00e3o. </li></ol>";

        // tag p
        html += "<p style=\"text-align: justify;color: black;\">Quanto mais uma obra musical se insere e" +
                " se integra na a\u00e7\u00e3o lit\u00fargica e em seus diversos ritos, aqui e" +
                " agora e na celebra\u00e7\u00e3o comunit\u00e1ria, tanto mais \u00e9 adequada ao uso " +
                "lit\u00fargico. <br><br>(\"Ao contr\u00e1rio, quanto mais uma obra musical se emancipa do texto, do contexto, das" +
                " leis e ritos lit\u00fargicos, muito embora se torne demonstra\u00e7\u00e3o de arte e de cultura" +
                " ou de saber humano, tanto mais \u00e9 impr\u00f3pria ao uso lit\u00fargico\").<br><br>Assim," +
                " podemos perceber que o canto \u00e9 extremamente importante na Celebra\u00e7\u00e3o" +
                " dos Santos Mist\u00e9rios, de forma especial da Santa Missa e da " +
                "Liturgia das Horas. A Igreja nunca deixou de afirmar, mas sempre " +
                "salientou e o continua fazendo de que h\u00e1 uma maior nobreza e " +
                "solenidade ao usar o canto da Liturgia, sendo a m\u00fasica sempre sua " +
                "express\u00e3o profunda.<br><br><b>A primeira regra</b>: \u00e9 que os cantos " +
                "da Santa Missa devem ser escolhidos segundo o Tempo Lit\u00fargico, a" +
                " t\u00f4nica da Celebra\u00e7\u00e3o e seu pr\u00f3prio lugar dentro dela.<br><br>" +
                "<b>A outra norma</b> geral \u00e9 que, h\u00e1 sempre necessidade de fidelidade \u00e0s" +
                " normas lit\u00fargicas ao se escolher os cantos, especialmente ao n\u00e3o se substituir" +
                " hinos lit\u00fargicos por outros c\u00e2nticos.<br><br><b>Uma terceira regra geral </b>" +
                "\u00e9 que \u00e9 um direito de todo crist\u00e3o cat\u00f3lico ter m\u00fasica de boa qualidade e id\u00f4nea na" +
                " celebra\u00e7\u00e3o da Santa Missa.<br><br>";


        // tag h3
        html += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">2. O QUE SE" +
                " CANTA? <br></h3>";

        // Section 2 on choosing repertoire and on liturgical versus religious song, followed in
        // the same paragraph by section 3 and the start of section 4. Those later headings are
        // bold text inside the paragraph, not h3 elements. They therefore take the paragraph's
        // black justified style rather than the green centred heading style.
        html += "<p style=\"text-align: justify;color: black;\"><b>2.1. Crite\u0301rios ba\u0301sicos</b><br><br> Um" +
                " elemento importanti\u0301ssimo no cantar litu\u0301rgico" +
                " e\u0301 a escolha do reperto\u0301rio. Na\u0303o estamos" +
                " num show, numa apresentac\u0327a\u0303oarti\u0301stica" +
                " ou numa roda de amigos. Estamos celebrando o MISTE\u0301RIO " +
                "PASCAL DE CRISTO e nosso canto deve manifestar o que celebramos. <br><br>Alguns " +
                "crite\u0301riossa\u0303oba\u0301sicos na escolha das mu\u0301sicas: <br><br>" +
                "<b>a) Letra</b>: os textos sejam tirados da Sagrada Escritura ou inspirado nela" +
                " e nas fontes litu\u0301rgicas. Sejam poe\u0301ticos e refiram-se ao tempo e ao" +
                " momento litu\u0301rgico que se celebra. Evitem-se: moralismos, ditos populares." +
                " <br><br><b>b) Mu\u0301sica</b>: seja acess\u00edvel a\u0300 grande maioria da assembleia," +
                " mas que seja bela e inspiradora. Evitem-se melodias de filmes, novelas, mu\u0301sicas " +
                "populares e seculares. <br><br><b>c) Levem-se em conta</b>: tempo litu\u0301rgico, " +
                "cultura do povo, dimensa\u0303o comunita\u0301ria da assembleia. <br><br><b>2.2. Canto" +
                " religioso e canto litu\u0301rgico</b><br><br>O que se precisa ter claro e\u0301" +
                " que nem todo canto religioso (e que pode, por isso mesmo, ser usado na orac\u0327a\u0303o" +
                " pessoal ou comunita\u0301ria, em momentos de retiro, etc). e\u0301 adequado " +
                "para a liturgia. Ha\u0301 cantos beli\u0301ssimos que NUNCA podera\u0303o ser " +
                "usados, corretamente, numa celebrac\u0327a\u0303o litu\u0301rgica. <br><br>E" +
                "\u0301 necessa\u0301rio que se entenda que para ser considerada mu\u0301sica litu\u0301rgica," +
                " na\u0303o basta que a mu\u0301sica tenha uma letra bonita (ate\u0301 emocionante) e" +
                " uma melodia agrada\u0301vel.<br><br>A mu\u0301sica sacra sera\u0301 tanto mais santa" +
                " quanto mais intimamente estiver unida a\u0300 ac\u0327a\u0303o litu\u0301rgica, quer" +
                " como expressa\u0303o mais suave da orac\u0327a\u0303o, quer favorecendo a unanimidade," +
                " quer, enfim, dando maior solenidade aos ritos sagrados.\" (SC 112)." +
                "<br><br><b>3. QUEM CANTA? </b><br><br>E\u0301 preciso ter em conta que antes de" +
                " qualquer pessoa exercer um ministe\u0301rio litu\u0301rgico, e\u0301 participante da assembleia" +
                " celebrante. Por isso, mu\u0301sicos e cantores devem lembrar-se que devem participar da" +
                " missa e na\u0303o meramente exercer uma func\u0327a\u0303o. <br><br>Por isso, e\u0301" +
                " essencial que, com toda assembleia, respondam a missa, ouc\u0327am em sile\u0302ncio" +
                " as leituras, tenham postura condizente com o miste\u0301rio do qual participam e no" +
                " qual exercem um servic\u0327o. <br><br><b>4. O CANTO NA CELEBRAC\u0327A\u0303O DA SANTA MISSA " +
                "</b><br><br>A celebrac\u0327a\u0303o do Miste\u0301rio Pascal de Cristo, na " +
                "Sagrada Liturgia da Missa e\u0301 o centro de toda a vida da Igreja. Como dito, " +
                "tambe\u0301m o cantar na celebrac\u0327a\u0303olitu\u0301rgica deve auxiliar na promoc\u0327a\u0303o " +
                "de uma assembleia que participe ativa, consciente e frutuosamente da liturgia.<br><br>E\u0301 " +
                "preciso que se diferenciem as mu\u0301sicas que se cantam na liturgia: <br><br>a) Algumas " +
                "mu\u0301sicas constituem o pro\u0301prio rito, isto e\u0301, sa\u0303o o rito. O cantar e\u0301" +
                " a u\u0301nicaac\u0327a\u0303o do presidente e da assembleia e, por isso mesmo, constitui um " +
                "rito pro\u0301prio. E\u0301 o caso do Sinal da Cruz e saudac\u0327a\u0303o, Kyrie Eleison, do" +
                " Glo\u0301ria, Salmo Responsorial, Orac\u0327o\u0303es, Prefa\u0301cio, Santo, Aclamac\u0327o\u0303es" +
                " e Cordeiro de Deus. <br><br>b) Outras mu\u0301sicas acompanham o rito, isto e\u0301, durante " +
                "algum rito litu\u0301rgico a comunidade entoa um canto enquanto o presidente realiza " +
                "outra ac\u0327a\u0303o. E\u0301 o caso do Canto de Entrada, Apresentac\u0327a\u0303o das " +
                "Oferendas, Canto de Comunha\u0303o e Canto Final. <br><br>Em quase toda a liturgia ha\u0301 a " +
                "possibilidade de se introduzir o canto. Por isso, a melhor maneira para que se entenda o " +
                "canto na celebrac\u0327a\u0303o da missa e\u0301 a ana\u0301lise cada momento da celebrac\u0327a\u0303o em que " +
                "a mu\u0301sica sacra tem lugar. <br><br>";

        // tag img e p
        html += "<img src=\"https://blog.cancaonova.com/cuiaba/files/2018/05/bedijo-600x300.jpg\" style=\"padding: 5px; float: left; display: block;height: 80px; width: 50px;\"/>";
        // Section 4.1, the introductory rites. The image appended just before this string floats
        // left, so this text wraps around it. A second p tag opens inside this string right after
        // the first subheading, and the parser treats it as closing the first paragraph and
        // starting a new one.
        html += "<p style=\"text-align: justify;color: black;\"><b>4.1 Ritos Iniciais</b><br><br>" +
                "<b><u>Canto de Entrada</u> </b><br><p style=\"text-align: justify;color: black;\">E\u0301" +
                " o canto que, comumente, chama-se Canto de Entrada, ja\u0301 que ele acompanha a " +
                "Procissa\u0303o de Entrada do presidente e da Equipe de celebrac\u0327a\u0303o. " +
                "A principal finalidade deste canto e\u0301 congregar, isto e\u0301, unir a " +
                "assembleia, introduzindo-a no miste\u0301rio celebrado. Para cumprir bem esta " +
                "missa\u0303o, deve estar em sintonia com o tempo do ano litu\u0301rgico, com o tipo " +
                "de celebrac\u0327a\u0303o, com a composic\u0327a\u0303o da assembleia. A procissa\u0303o de " +
                "Entrada acompanhada do canto \u00e9, propriamente, o primeiro ato litu\u0301rgico da Santa " +
                "Missa <br><br><b><u>Saudac\u0327a\u0303o Inicial</u> </b><br><br>O presidente pode cantar " +
                "o sinal da cruz e a saudac\u0327a\u0303o inicial, desde que sempre prevalec\u0327a o aspecto " +
                "dialo\u0301gico da celebrac\u0327a\u0303o e a forma trinita\u0301ria revelada. " +
                "<br><br><b><u>Ato Penitencial e Kyrie Eleison</u></b><br><br>Momento de exaltar a " +
                "miserico\u0301rdia divina. O canto deve inspirar-se no Kyrie Eleison ou no Confesso a " +
                "Deus. <br><br>\u2013 Ha\u0301 tambe\u0301m a possibilidade da substituic\u0327a\u0303o do " +
                "Ato Penitencial pela Aspersa\u0303o. Neste caso, o canto de um salmo ou canto batismal sera\u0301" +
                " o mais adequado. <br><br><b><u>Hino de Louvor</u> </b><br><br>O Glo\u0301riana\u0303o e\u0301 " +
                "um hino trinita\u0301rio, mas cristolo\u0301gico. Por isso, deve-se atentar para a escolha do " +
                "texto a ser usado. Use-se a letra oficial do Missal Romano ou uma letra que esteja baseada nesta," +
                " aprovada pela Confere\u0302ncia Episcopal. <br><br><b><u>Orac\u0327a\u0303o do Dia </u></b>" +
                "<br><br>O presidente pode cantar a orac\u0327a\u0303o do dia. No final, todos aclamam cantando o Ame\u0301m." +
                " <br><br>";

        //Figura Liturgia da Palavra
        html += "<img src=\" http://caminhoscarmelitas.com/wp-content/uploads/2017/12/1561043842_c97c162042.jpg\" style=\"padding: 5px; float: left; display: block;height: 80px; width: 50px;\"/>";
        // Section 4.2, the Liturgy of the Word, preceded by its own left-floating image. Each rite
        // is a bold underlined subheading followed by two line breaks and its text. Every
        // subsection of section 4 follows this pattern, so new entries should copy it.
        html += "<p style=\"text-align: justify;color: black;\"><b>4.2. Liturgia da Palavra </b><br>" +
                "<br><b><u>Leituras</u> </b><br><br>As leituras podem ser cantadas, se houver um leitor com " +
                "habilidade para isso, prezando-se pela compreensa\u0303o das mesmas por toda assembleia." +
                " Normalmente sa\u0303o lidas. E\u0301 possi\u0301vel que nas solenidades maiores a " +
                "aclamac\u0327a\u0303o final \"Palavra do Senhor\" seja feita em canto. <br><br><b>" +
                "<u>Salmo Responsorial</u></b><br><br>O Salmo Responsorial deve ser, por sua natureza, cantado." +
                " Se na\u0303o e\u0301 possi\u0301vel cantar todo o salmo cante-se ao menos o refra\u0303o." +
                " Atente-se em conservar a letra do Leciona\u0301rio. Pode-se, no entanto, utilizar uma " +
                "versa\u0303o do Salmo Responsorial dos Hina\u0301rios" +
                "Litu\u0301rgicos, com traduc\u0327a\u0303o diferenciada. Pode- se cantar de forma direta" +
                " ou indireta. <br><br>O Salmo e\u0301 parte integrante da Liturgia da Palavra. Por isso, na\u0303o " +
                "pode ser omitido e nem substitui\u0301do por outro canto \"de meditac\u0327a\u0303o\"." +
                " Alia\u0301s, vale destacar que Salmo e\u0301 Palavra de Deus, e\u0301 uma \"leitura cantada\". " +
                "Deve-se, portanto, evitar os convites: \"Meditemos a primeira leitura com o Salmo\"." +
                " <br><br><b><u>Aclamac\u0327a\u0303o ao Evangelho</u> </b><br><br>O Evangelho e\u0301 o momento " +
                "central de toda a Liturgia da Palavra. Por isso, e\u0301 precedido de um canto de aclamac\u0327a\u0303o." +
                " Durante este canto, aclama-se a Palavra de Deus. Durante este canto, o presidente da celebrac\u0327a\u0303o" +
                " (ou um dia\u0301cono ou um concelebrante) dirige-se ao amba\u0303o. <br><br>O canto ritual deste " +
                "momento e\u0301 o ALELUIA, seguido de uma anti\u0301fona referente ao Evangelho que sera\u0301 " +
                "proclamado. (Durante a quaresma o canto o Aleluia e\u0301 substitui\u0301do por outra aclamac\u0327a\u0303o" +
                "cristolo\u0301gica) <br><br><b><u>Profissa\u0303o de Fe\u0301</u> </b><br><br>A profissa\u0303o de " +
                "fe\u0301 pode ser cantada, mantendo-se a letra do Credo Aposto\u0301lico ou do Credo Niceno-constantinopolitamo." +
                " Em nosso pai\u0301s dificilmente vemos esta pra\u0301tica, muito comum nas celebrac\u0327o\u0303es do " +
                "Sumo Ponti\u0301fice e nas Liturgias das Igrejas Orientais. <br><br><b><u>Orac\u0327a\u0303o dos fie\u0301is</u> " +
                "</b><br><br>A resposta da orac\u0327a\u0303o dos fie\u0301is pode ser cantada. Mantenha-se uma resposta fa\u0301cil " +
                "para que toda assembleia participe. <br><br>";

        //Figura liturgia Eucaristica
        html += "<img src=\" https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSTfVjBk_s0VHy9zMijLj6uovOsxcKX3qjBBXdjKjrpqTEFHsHj&s\" style=\"padding: 5px; float: left; display: block;height: 100px; width: 50px;\"/>";
        // Section 4.3, the Eucharistic liturgy. It lists three lettered ways to sing during the
        // presentation of the gifts, then each sung part up to the sign of peace. The string ends
        // in the middle of an italic quotation, and the open i element is closed in the next
        // fragment.
        html += "<p style=\"text-align: justify;color: black;\"><b>4.3. Liturgia Eucari\u00edstica</b>" +
                "<br><br><b><u>Apresentac\u0327a\u0303o das Oferendas</u> </b><br><br>Este momento e\u0301 composto pela " +
                "procissa\u0303o e pela apresentac\u0327a\u0303o das oferendas. Quanto ao canto, pode ser realizado de " +
                "maneiras diversas, a combinar com o presidente da celebrac\u0327a\u0303o: <br><br>a) O canto estender-se " +
                "durante toda a procissa\u0303o, preparac\u0327a\u0303o do altar e apresentac\u0327a\u0303o das oferendas. " +
                "Neste caso, o sacerdote realizara\u0301 a ac\u0327a\u0303o ritual em voz baixa. <br><br>b) O canto ser " +
                "entoado somente durante a procissa\u0303o das oferendas e a preparac\u0327a\u0303o do altar. Neste caso, " +
                "o sacerdote proferiria as orac\u0327o\u0303es de apresentac\u0327a\u0303o das oferendas em voz alta e a " +
                "assembleia aclamaria com o \"Bendito seja Deus para sempre\". <br><br>c) O canto ser entoado somente " +
                "durante a procissa\u0303o das oferendas e a preparac\u0327a\u0303o do altar e o sacerdote cantar o texto " +
                "da apresentac\u0327a\u0303o das oferendas e a assembleia responder em canto: \"Bendito seja Deus para " +
                "sempre\". <br><br>Nos casos em que a apresentac\u0327a\u0303o dos dons e\u0301 feita em voz alta, sempre " +
                "pode-se continuar cantando apo\u0301s a apresentac\u0327a\u0303o do vinho," +
                " ate\u0301 o final do Lavabo. O canto da apresentac\u0327a\u0303o das oferendas deve favorecer o espi\u0301rito de alegria," +
                " partilha e unia\u0303o, gerando nos fie\u0301isespi\u0301rito de generosidade e atenc\u0327a\u0303o ao miste\u0301rio que" +
                " se inicia. <br><br><b><u>Cantos presidenciais</u> </b><br><br>O sacerdote pode cantar os textos que compo\u0303e a liturgia" +
                " eucari\u0301stica quase em sua totalidade. Neste caso, as respostas do povo seriam, da mesma forma, cantadas. E\u0301 bom" +
                " que aquilo que o sacerdote canta, seja respondido em canto. <br><br><b><u>Santo</u> </b><br><br>E\u0301 um dos pontos " +
                "altos da Liturgia Eucari\u0301stica. E\u0301 conveniente que seja cantado, ainda que haja a possibilidade de ser" +
                " rezado. A letra deve obedecer a\u0300 do Missal Romano. Permitem-se adaptac\u0327o\u0303es, desde que na\u0303o" +
                " alterem demasiadamente o texto. <br><br><b><u>Aclamac\u0327o\u0303es da Orac\u0327a\u0303o Eucari\u0301stica</u></b><br><br>" +
                "As aclamac\u0327o\u0303es da Orac\u0327a\u0303o Eucari\u0301stica podem ser cantadas pela assembleia. Neste caso," +
                " obviamente, conservem-se os textos oficiais das ana\u0301foras. <br><br><b><u>O Ame\u0301m da Doxologia Final</u> </b>" +
                "<br><br>Mesmo que digamos o \"Ame\u0301m\" em outros momentos da missa, este momento e\u0301 de um significado particular." +
                " Significa a adesa\u0303o plena ao sacrifi\u0301cio de Cristo, oferecido ao Pai no Espi\u0301rito Santo. E\u0301 conveniente" +
                " que seja cantado com freque\u0302ncia. <br><br><b><u>O Pai nosso</u> </b><br><br>A orac\u0327a\u0303o do Senhor, que e\u0301" +
                " presente em todas as celebrac\u0327o\u0303es, pode ser cantada. Mas atente-se que a letra mantenha-se inalterada e que toda" +
                " a assembleia cante. <br><br><b><u>Abrac\u0327o da Paz</u> </b><br><br>Apo\u0301s a orac\u0327a\u0303o \"Senhor Jesus Cristo" +
                "\u2026\" o sacerdote pode convidar o povo para cumprimentar-se com o sinal da paz. E\u0301 comum cantar-se, neste momento," +
                " um canto relacionado com paz, com cumprimento." +
                "No entanto, tal costume deve ser evitado, ja\u0301 que a Instruc\u0327a\u0303o " +
                "Redemptionis Sacramentum (2004) orienta:" +
                "<i>\"Conve\u0301m que cada um de\u0302 a paz, sobriamente, " +
                "so\u0301 aos mais pro\u0301ximos a si. O sacerdote pode dar a" +
                " paz aos ministros, ";

        // Continues the quotation opened above, so this text stays italic until the closing i tag.
        // It then covers the Lamb of God, the communion song and the thanksgiving. Splitting the
        // text across statements affects only the Java source; the finished html is one continuous
        // document.
        html += "permanecendo sempre dentro do presbite\u0301rio, para que" +
                " na\u0303o perturbe a celebrac\u0327a\u0303o. Fac\u0327a-se do" +
                " mesmo modo se, por uma causa razoa\u0301vel, deseja dar a paz" +
                " a alguns fie\u0301is.<b> Nem se execute qualquer canto para" +
                " dar a paz, mas sem demora se recite o Cordeiro de Deus.</b>" +
                " (n.72) </i><br><br><b><u>Cordeiro de Deus</u> </b>" +
                "<br><br>E\u0301 um canto ritual na celebrac\u0327a\u0303o." +
                " Deve ser constantemente cantado. A letra deve ser mantida" +
                " e o canto realizado durante a frac\u0327a\u0303o do pa\u0303o. " +
                "<br><br><b><u>Canto de Comunha\u0303o</u></b><br><br>(E\u0301" +
                " o canto que acompanha a comunha\u0303o dos fie\u0301is." +
                " \"Exprime, pela unidade das vozes, a unia\u0303o espiritual" +
                " dos comungantes, demonstra a alegria dos corac\u0327o\u0303es" +
                " e realc\u0327a a i\u0301ndole \u2018comunita\u0301ria\u2019" +
                " da procissa\u0303o para receber a Eucaristia\"). (IGMR 86)." +
                " Na\u0303o e\u0301 exigido que este canto seja entoado por todo" +
                " o povo. <br><br><b><u>Ac\u0327a\u0303o de Grac\u0327as</u>" +
                "</b><br><br>Terminada a distribuic\u0327a\u0303o da comunha\u0303o," +
                " se for oportuno, o sacerdote e os fie\u0301is oram por algum" +
                " tempo em sile\u0302ncio. Se desejar, toda assembleia pode entoar," +
                " ainda, um salmo ou outro canto de louvor ou hino.\" (IGMR 88) <br><br>";

        //Figura Ritos Finais
        html += "<img src=\" http://3.bp.blogspot.com/-lp3FwS5Liw4/UozFGN_TV0I/AAAAAAAAAqc/CL-I53y0svg/s1600/Figura+2+-+Ben%25C3%25A7%25C3%25A3o+final.jpg\" style=\"padding: 5px; float: left; display: block;height: 100px; width: 50px;\"/>";
        // Sections 4.4 and 5: the concluding rites, then guidance on projectors during Mass. The
        // lettered projector suggestions start here with item a and continue in the next fragment.
        html += "<p style=\"text-align: justify;color: black;\"><b>4.4. Ritos Finais</b><br><br>" +
                "<b><u>Orac\u0327a\u0303o e Be\u0302nc\u0327a\u0303o Final </u></b><br><br>" +
                "Como a grande parte das falas do presidente, estas partes podem ser" +
                " cantadas. <br><br><b><u>Canto final</u> </b><br><br>E\u0301 o canto" +
                " que acompanha o regresso da equipe de celebrac\u0327a\u0303o a\u0300 " +
                "sacristia e a sai\u0301da do povo. Na\u0303o e\u0301 um canto " +
                "obrigato\u0301rio. Se cantado, deve expressar a alegria da missa\u0303o " +
                "que inicia ou relembrar ao povo o miste\u0301rio que acabou de ser " +
                "celebrado. <br><br><b>5. O USO DE PROJETORES MULTIMI\u0301DIA </b><br><br>" +
                "A CNBB pronunciou-se em 2010 sobre os abusos referentes ao uso dos " +
                "projetores multimi\u0301dia. Em suma, vale o seguinte: o projetor pode " +
                "ser usado na Celebrac\u0327a\u0303oEucari\u0301stica para projetar os cantos" +
                ". Na\u0303o figuras, na\u0303o desenhos, na\u0303o orac\u0327o\u0303es da Santa Missa." +
                " Apenas as letras dos cantos. Algumas sugesto\u0303es: <br><br>a) Fundo preto com" +
                " letra branca. <br>";

        // The remaining projector suggestions b to e, then section 6, a season-by-season list of
        // which songs are sung or omitted. The numbering inside section 6 restarts at 1 and is
        // plain text, not an ol element, so the numbers are maintained by hand.
        html += "b) Na\u0303o utilizar nenhum desenho, figura, gravura, etc. <br>" +
                "c) Projetar apenas os cantos e orac\u0327o\u0303es especi\u0301ficas (antes da missa, di\u0301zimo, etc)" +
                " <br><br>d)  NUNCA PROJETAR TEXTOS DA LITURGIA DA PALAVRA OU DA EUCOLOGIA DA MISSA. <br><br>" +
                "e)  Nos momentos em que na\u0303o se estiver utilizando, deixa-se o fundo preto. <br><br>" +
                "<b>6. QUAIS CANTOS S\u00c3O PERMITIDOS E QUAIS S\u00c3O OMITIDOS EM CADA TEMPO LIT\u00daRGICO</b>" +
                "<br><br><b>1.Tempo do Advento</b>: 04 Domingos<br><br>Omite-se o Gl\u00f3ria<br><br>Canto para as Velas do Advento<br><br>" +
                "<b>2. Natal</b>: 24/25 de dezembro: cantam-se todos os ordin\u00e1rios e cantos apropriados para o Natal<br><br>" +
                "<b>3. Tempo de Natal</b>: cantam-se todos os ordin\u00e1rios e cantos pr\u00f3prios para o Natal e para os temas de cada Domingo. <br><br>" +
                "<b>1\u00ba Domingo</b>: Sagrada Fam\u00edlia<br><br><b>2\u00ba Domingo</b>: Santa M\u00e3e de Deus<br><br>" +
                "<b>3\u00ba Domingo</b>: Epifania (Reis Magos)<br><br><b>4\u00ba Domingo</b>: Batismo do Senhor<br><br>" +
                "<b>4. Tempo Comum</b> 1\u00aa Parte \u2013 5 a 9 semanas<br><br>";

        // Continues the season list from Lent through Holy Week to Easter time. Each entry is bold
        // text followed by br tags, so adding or reordering a season means editing these numbers
        // and copying the same markup pattern.
        html += "Canta-se tudo, seguindo a liturgia<br><br>" +
                "<b>5. Quaresma</b>: 05 semanas iniciando na Quarta feira de Cinzas<br><br>Omite-se o Gl\u00f3ria <br><br>" +
                "Canto de aclama\u00e7\u00e3o ao Evangelho apropriado, n\u00e3o se canta o Aleluia<br><br>" +
                "Cantos da Campanha da Fraternidade<br><br>" +
                "<b>6. Semana Santa: </b><br><br><b>Domingo de Ramos</b>: Missa da Paix\u00e3o do Senhor<br><br>" +
                "Cantos apropriados<br>Omite-se o Gl\u00f3ria<br><br><b>Quinta Feira Santa</b>: \u00daltima Ceia \u2013 " +
                "Institui\u00e7\u00e3o da Eucaristia<br><br>Canta-se o Gl\u00f3ria<br>Cantos pr\u00f3prios para o dia<br>" +
                "N\u00e3o tem canto final, assembleia sai em sil\u00eancio. <br><br><b>Sexta Feira Santa</b>: Celebra\u00e7\u00e3o " +
                "da Paix\u00e3o<br><br>Cantos pr\u00f3prios<br><br><b>S\u00e1bado Santo</b>: Vig\u00edlia Pascal <br><br>" +
                "Cantam-se todos os ordin\u00e1rios<br>Cantos pr\u00f3prios para o dia e de P\u00e1scoa<br><br>" +
                "<b>7. Tempo Pascal</b>: inicia com o Domingo de P\u00e1scoa <br><br><b>Domingos de P\u00e1scoa</b> \u2013 " +
                "cantam-se todos os ordin\u00e1rios e cantos de P\u00e1scoa<br><br><b>Ascen\u00e7\u00e3o do Senhor</b> \u2013 " +
                "cantam-se todos os ordin\u00e1rios e cantos de P\u00e1scoa<br><br><b>Pentecostes</b> \u2013 cantam-se todos" +
                " os ordin\u00e1rios e cantos do Esp\u00edrito Santo<br><br>";

        // The last season entry, then two ordered lists of observations and characteristics. A new
        // paragraph then starts the per-song characteristics numbered 1 to 13, which continue over
        // the following fragments.
        html += "<b>8. Tempo Comum</b>: cantam-se todos os ordin\u00e1rios e se poss\u00edvel cantos combinando com a liturgia da semana<br><br>" +
                "1\u00ba Domingo ap\u00f3s Pentecostes: <b>Sant\u00edssima Trindade</b><br><br>\u00daltimo Domingo: <b>Cristo Rei</b><br><br>" +
                "<b><i>Algumas observa\u00e7\u00f5es e sugest\u00f5es da Ir. Miria Kolling:</i></b><br><br>" +
                "<ol><li>\u00c9 preciso dar a Deus o melhor e mais digno.</li>" +
                "<li>Ningu\u00e9m ama o que n\u00e3o conhece. Estudem, aprofundem seus conhecimentos lit\u00fargicos musicais, para servir melhor. </li>" +
                "<li>Preparem bem as celebra\u00e7\u00f5es, evitando a improvisa\u00e7\u00e3o. N\u00e3o se improvisa uma festa, muito menos a festa do Senhor. </li>" +
                "<li>Saibam-se ministros, servidores, n\u00e3o donos da liturgia. </li>" +
                "<li>Tenham entusiasmo, isto \u00e9, estejam em Deus! </li>" +
                "<li> N\u00e3o desanimem diante das dificuldades, dos obst\u00e1culos, venham de onde vierem. </li>" +
                "<li> Enfim \u00e9 importante que as equipes de liturgia e celebra\u00e7\u00e3o ajudem de fato, " +
                "para que a celebra\u00e7\u00e3o lit\u00fargica seja o verdadeiro encontro de irm\u00e3os entre si e com o Deus libertador.</li>" +
                "</ol>" +
                "<b>As caracter\u00edsticas do Canto lit\u00fargico s\u00e3o:</b> <br><br><ol><li>Conte\u00fado ou inspira\u00e7\u00e3o b\u00edblica;</li>" +
                "<li>Qualquer salmo cantado \u00e9 lit\u00fargico;</li>" +
                "<li>Deve ter melodia f\u00e1cil;</li>" +
                "<li>Todos os c\u00e2nticos lit\u00fargicos s\u00e3o personalizados (ritmo pr\u00f3prio, letra pr\u00f3pria e momento pr\u00f3prio);</li>" +
                "<li>Ter cuidado com as m\u00fasicas destinadas \u00e0s partes fixas da Celebra\u00e7\u00e3o (Gl\u00f3ria, Santo, Pai Nosso, Cordeiro), pois cada um tem o seu conte\u00fado pr\u00f3prio e isto \u00e9 da Tradi\u00e7\u00e3o da Igreja.</li>" +
                "</ol><br>" +
                "<p style=\"text-align: justify;color: black;\"><b>As caracter\u00edsticas a serem levadas em considera\u00e7\u00e3o s\u00e3o:</b>" +
                " <br><br><b>1. Canto de entrada:</b><br>Letra: Deve ser um convite \u00e0 celebra\u00e7\u00e3o! Deve falar do motivo " +
                "da celebra\u00e7\u00e3o.<br><br><b>M\u00fasica:</b> De ritmo alegre, festivo, que expresse a abertura da celebra\u00e7\u00e3o. <br><br>" +
                "<b>2. Canto penitencial:</b><br>De cunho introspectivo, a ser cantado com express\u00e3o de piedade. Deve " +
                "expressar confian\u00e7a no perd\u00e3o de Deus. <br>Letra: Deve conter um pedido de perd\u00e3o, seguindo " +
                "preferencialmente a f\u00f3rmula do Missal.<br><br>";

        // Continues the per-song characteristics from the penitential music through the heading of
        // item 7. The body of item 7 starts in the next fragment.
        html += "<b>M\u00fasica:</b> Lenta, que leve \u00e0 introspec\u00e7\u00e3o. Sejam usados especialmente " +
                "instrumentos mais suaves. <br><br><b>3. Canto do gl\u00f3ria:</b><br>Letra: O texto deve seguir o conte\u00fado " +
                "pr\u00f3prio da Tradi\u00e7\u00e3o da Igreja. <br><br><b>M\u00fasica:</b> Festiva, de louvor a Deus. Podem ser " +
                "usados v\u00e1rios instrumentos. <br><br><b>4. Salmo Responsorial:</b><br>Letra: Faz parte integrante da " +
                "liturgia da palavra: tem que ser um salmo. Deve ser cantado, revezando solo e povo, ou, ao menos o refr\u00e3o." +
                " Pode ser trocado pelo pr\u00f3prio salmo cantado, por\u00e9m nunca por um canto de medita\u00e7\u00e3o. " +
                "<br>Letra: Salmo pr\u00f3prio do dia<br><br><b>M\u00fasica:</b> Mais suave. Instrumentos mais doces. <br><br>" +
                "<b>5. Aclama\u00e7\u00e3o ao Evangelho:</b><br>Letra: Tem que ter ALELUIA (louvor a Deus), exceto na Quaresma." +
                " \u00c9 um convite para ouvir; \u00e9 o an\u00fancio da Palavra de Jesus. Deve ser curto e tirado do lecion\u00e1rio pr\u00f3prio do dia." +
                "<br><br><b>M\u00fasica:</b> De ritmo festivo e acolhedor. Podem ser usados outros instrumentos. <br><br>" +
                "<b>6. Canto das oferendas:</b><br>\u00c9 um canto facultativo. A equipe decide e combina com o padre. Caso n\u00e3o " +
                "seja cantado, \u00e9 oportuno um fundo musical (exceto Advento e Quaresma), at\u00e9 que as ofertas cheguem ao altar, cessando ent\u00e3o, para que se ou\u00e7a as ora\u00e7\u00f5es de oferecimento que o padre, ent\u00e3o, rezar\u00e1." +
                " Letra: \u00e9 recomend\u00e1vel que se fale de p\u00e3o e vinho. <br><br><b>M\u00fasica:</b> Melodia calma, suave. Uso de instrumentos " +
                "suaves. <br><br><b>7. Santo:</b><br>";
        // The body of item 7, items 8 to 10 and the heading of item 11. Item 11's body follows in
        // the next fragment.
        html += "\u00c9 um canto vibrante por natureza. <br>Letra: o texto original indicado pela Tradi\u00e7\u00e3o da " +
                "Igreja.<br> <br><b>M\u00fasica:</b> Que os instrumentos expressem a exulta\u00e7\u00e3o desse momento e a santidade de " +
                "Deus. <br><br><b>8. Doxologia: \"Por Cristo, com Cristo e em Cristo\"</b><br>\u00c9 uma hora muito importante e " +
                "solene. \u00c9 o verdadeiro e pr\u00f3prio ofert\u00f3rio da missa. \u00c9 cantado " +
                "apenas pelo Sacerdote. O AM\u00c9M conclusivo, a\u00ed sim cantado pelo povo, \u00e9 o mais importante da Missa e " +
                "deve ser cantado ao menos aos finais de semana. <br><br><b>9. Pai-Nosso:</b><br>Pode ser cantado, mas desde que " +
                "com as mesmas e exatas palavras da ora\u00e7\u00e3o. N\u00e3o se diz o Am\u00e9m, mesmo quando cantado. " +
                "<br><br><b>10. Cordeiro de Deus:</b><br>Pode ser cantado com melodia n\u00e3o muito r\u00e1pida e sempre com as mesmas" +
                " palavras da ora\u00e7\u00e3o. <br><br><b>11. Canto de Comunh\u00e3o:</b><br>";
        // The body of item 11, items 12 and 13, and section 7, the conclusion. The newline
        // character inside this literal is collapsed by HTML into ordinary whitespace, so only the
        // br tags produce visible line breaks.
        html += "\u00c9 um canto processional, para se cantar andando. <br>Letra: Prefer\u00eancia que tenha sintonia com o" +
                " Evangelho e que seja \"Eucar\u00edstica\", ou seja, uma a\u00e7\u00e3o de gra\u00e7as. <br><br><b>M\u00fasica:</b> Processional" +
                "<br><br><b>12. A\u00e7\u00e3o de Gra\u00e7as:</b><br>Se for o caso, se canta dando gra\u00e7as, louvando e agradecendo o " +
                "encontro com o Senhor e com os irm\u00e3os. No entanto, que se tenha tempo de sil\u00eancio profundo e de adora\u00e7\u00e3o" +
                " e intimidade com o Senhor. Instrumentos mais doces e melodia lenta e que leve a adora\u00e7\u00e3o." +
                "<br><br><b>13. Canto final:</b><br>\u00c9 para ser cantado ap\u00f3s a B\u00ean\u00e7\u00e3o Final, enquanto o povo " +
                "se retira da Igreja: \u00e9 o canto de despedida. <br>Letra: Deve conter uma mensagem que levaremos para a vida, se " +
                "poss\u00edvel, preferencialmente sobre o Evangelho do dia.<br> <br><b>M\u00fasica:</b> Alegre, vibrante. <br><br>" +
                "<b>7. CONCLUSA\u0303O </b><br><br>" +
                "\nO mais essencial de tudo e\u0301 a compreensa\u0303o da " +
                "mu\u0301sica como parte integrante da Missa. Assim, procurar" +
                " cantar a missa ao inve\u0301s de cantar na missa parece ser " +
                "uma maneira interessante de melhorar a qualidade de nosso " +
                "cantar litu\u0301rgico. <br><br>Ademais, vale recordar que o " +
                "cantor na\u0303o esta\u0301 fazendo um show, mas esta\u0301 " +
                "sendo ministro, isto e\u0301, servidor. Se a mu\u0301sicana" +
                "\u0303ocondiz com o momento celebrado, na\u0303o condiz com" +
                " a comunidade, na\u0303o condiz ao que a Igreja determina: " +
                "ela na\u0303o serve para a liturgia. Pode ser beli\u0301ssima" +
                ", mas para a liturgia na\u0303o serve. <br><br>Que nosso cantar" +
                " seja verdadeiramente litu\u0301rgico e uni\u0301ssono, que seja" +
                ", de fato, orac\u0327a\u0303o elevada musicalmente ao corac\u0327a" +
                "\u0303o de Deus. <br><br>" +
                "<br>";


        // The script is appended last and inside body, so the element it looks up has already been
        // parsed when it runs.
        html += "<script type=\"text/javascript\">";
        // Looks up the element with id h3, which only the first section heading carries, and
        // replaces that heading's inline green with red. The other h3 heading has no id and stays
        // green. Renaming or removing that id would make getElementById return null, and the
        // script would then fail with an error.
        html += "document.getElementById('h3').style.color ='#ff0000';";
        // Closes the script and the body and html elements opened at the start of the string,
        // completing the document.
        html += "</script></body></html>";

        // A null base URL makes the page load as about:blank. Only the absolute image URLs inside
        // html can therefore be fetched; a relative path would have nothing to resolve against.
        // The mime type and encoding tell the WebView to parse the string as UTF-8 HTML.
        wv.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // The client is an anonymous inner class so its callbacks can reach progressBar and the
        // WebView through the enclosing activity. Every later navigation in this WebView,
        // including followed links, goes through it.
        wv.setWebViewClient(new WebViewClient(){
            // Called when a load begins. That includes the initial HTML string and each URL loaded
            // later through shouldOverrideUrlLoading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The superclass call keeps the default WebViewClient behaviour before the
                // progress bar is changed.
                super.onPageStarted(view, url, favicon);
                // Makes the bar visible for the duration of the load; onPageFinished hides it
                // again.
                progressBar.setVisibility(View.VISIBLE);
            }

            // Intercepts each navigation the page asks for, such as a tapped link.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the requested URL into this same WebView, so followed links stay inside
                // this screen. Each such load passes through onPageStarted and onPageFinished
                // again, so the progress bar shows for it too.
                view.loadUrl(url);
                // Returning true reports that the app has already handled the navigation, so the
                // WebView does not start another load for the same URL.
                return true;
            }

            // Called when a load completes; this pairs with onPageStarted to bracket each load.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // INVISIBLE hides the bar but keeps its space in the layout, so surrounding views
                // do not shift when a load ends.
                progressBar.setVisibility(View.INVISIBLE);
            }

            public boolean onKeyDown(int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                    wv.goBack();
                    return true;
                }
                return CantoLiturgicoActivity.super.onKeyDown(keyCode, event);
            }

        });

    }


    /**
     * Handles action-bar item selections, including the up arrow enabled in onCreate.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Reads the id of the chosen item so it can be compared with the menu resource ids.
        int id = item.getItemId();
        if(id == R.id.menuSair){
            // Returning true marks a menuSair selection as consumed, so the superclass handler is
            // not called for it.
            return true;
        }
        // Every other id, including the up arrow, goes to the default AppCompatActivity handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. super.onBackPressed is never
     * called, so pressing back never finishes the screen by itself and never steps back through
     * pages the WebView has loaded.
     */
    @Override
    public void onBackPressed() {
        // A new builder and dialog are created on every back press. Pressing back again after
        // choosing No shows a fresh dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // A fixed English title, while the article itself is in Portuguese.
        alertDialogBuilder.setTitle("Exit");
        // setCancelable(false) stops the back key and taps outside the dialog from dismissing it,
        // so the user must choose one of the two buttons.
        alertDialogBuilder
                .setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                    // Runs when Yes is chosen. It is the only path in this class that finishes the
                    // activity.
                    public void onClick(DialogInterface dialog,int id) {

                        // The activity reference is qualified because, inside the anonymous
                        // listener, plain this refers to the listener. finish removes this
                        // activity from its task, and its WebView is torn down with it.
                        CantoLiturgicoActivity.this.finish();
                    }
                })

                .setNegativeButton("No",new DialogInterface.OnClickListener() {
                    // Runs when No is chosen.
                    public void onClick(DialogInterface dialog,int id) {
                        // Dismisses the dialog and leaves the activity and its WebView page as
                        // they were.
                        dialog.cancel();
                    }
                });


        // Builds the dialog from the configured builder. The title, message, cancelable flag and
        // both listeners are fixed at this point.
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show displays the dialog without blocking. onBackPressed returns at once, and the user's
        // choice is handled later in the button listeners.
        alertDialog.show();
    }
}
