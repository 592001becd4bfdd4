/*
 * Shows a long Portuguese text on the sacrament of reconciliation inside a WebView. onCreate
 * builds one HTML string by appending, in screen order, remote images, headings and paragraphs,
 * then loads it with no base URL. It also attaches a WebViewClient that shows a progress bar while
 * a page loads and keeps followed links inside the same WebView. The back key steps back through
 * the WebView's history before closing the screen, while any action-bar item closes it at once.
 * The two view fields are assigned in onCreate and then read by the client callbacks and the key
 * and menu handlers, so those handlers rely on onCreate having run first.
 */
package com.milalor.amigosdedeus.praticas;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.milalor.amigosdedeus.R;

/**
 * Single screen whose whole state is the two view references below. Any page history lives inside
 * the WebView, not in this class, so onKeyDown asks the WebView whether it can go back.
 */
public class PenitenciaActivity extends AppCompatActivity {


    /**
     * Assigned once in onCreate from the layout. Before that it is null, and onKeyDown and
     * onOptionsItemSelected call methods on it, so they depend on onCreate having completed.
     */
    private WebView webView;
    /**
     * Shared by the two page callbacks in the WebViewClient: shown when a page starts loading and
     * hidden when it finishes.
     */
    private ProgressBar progressBar;

    /**
     * Silences the lint warning that setJavaScriptEnabled(true) raises. The setting applies to the
     * generated page and to any remote page reached through a link.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must set up the activity and its support action bar before the content
        // view is installed and the action bar is used below.
        super.onCreate(savedInstanceState);
        // Installs the layout. The findViewById calls below only find views after this call, and
        // they need the layout to contain views with the ids progressBar and webView. If either is
        // missing the field stays null and its first use throws.
        setContentView(R.layout.activity_penitencia);

        // Fixed text shown in the action bar, independent of whatever page the WebView shows
        // later.
        setTitle("Sacramento da Reconciliação");
        // Shows the up arrow in the action bar, and a tap on it arrives in onOptionsItemSelected.
        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Looked up before the WebViewClient is created, so the callbacks that toggle the bar
        // always find a non-null reference.
        progressBar = findViewById(R.id.progressBar);

        // The WebView receives the generated HTML and, through the client below, every link the
        // user follows.
        webView = findViewById(R.id.webView);

        // The settings object belongs to this WebView, so the changes below take effect without
        // being applied back.
        WebSettings webSettings = webView.getSettings();
        // JavaScript stays on for every page shown in this view, including remote pages opened
        // through links.
        webSettings.setJavaScriptEnabled(true);
        // Turns off zooming, so the text is read at the width the page layout gives it.
        webSettings.setSupportZoom(false);

        // Starts the document that every later statement extends with +=. Each append makes a new
        // String, and the order of appends is exactly the order in which the parts appear on
        // screen. The closing body and html tags are appended last, just before loading.
        String urlContent = "<html><body>";

        // Banner image loaded from the network when the page renders. The inline style centres it
        // with automatic side margins on a block element and fixes its height at 150 pixels. Only
        // absolute addresses work here, because the page is loaded with no base URL.
        urlContent += "<img src=\"https://i2.wp.com/arquidiocesedeteresina.org.br/wp-content/uploads/2019/04/confiss%C3%A3ojes.png?fit=770%2C513&ssl=1\" style=\"margin-left: auto; margin-right: auto; display: block;height: 150px; widht: 310px;\"/>";

        // Main title. All headings share this green-with-yellow-shadow style, which is repeated
        // inline because the document has no stylesheet.
        urlContent += "<h2 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\"> RECONCILIAÇÃO </h2>";

        // Subtitle under the main title, using the same inline colour and shadow as the title.
        urlContent += "<h4 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\"> Sacramento da misericórdia de Deus </h4>";

        // First numbered section heading. Sections are numbered by hand in their text, so
        // inserting or removing one means renumbering the headings that follow.
        urlContent += "<h3 id=\"h3\"style=\"text-align: center;color: green;\">1. INTRODUÇÃO </h3>";

        // The "\n" sequences inside these literals only break lines in the HTML source. HTML
        // collapses them into single spaces, so visible line breaks come only from the <br> tags.
        // For example, "Deus.\n" + "Sabemos" shows as "Deus. Sabemos" on one flowing line, and
        // <br><br> produces the blank line between paragraphs.
        urlContent += "<p style=\"text-align: justify;color: black;\">\"Cresce cada vez mais na consciência dos cristãos a necessidade de viver na graça de Deus.\n" +
                "Sabemos pela Palavra de Deus, que a única coisa que pode nos afastar do amor de Deus é o pecado,\n" +
                "pois o pecado é desobediência a Deus, afastamento de Deus, desejo humano de ser “como deuses”,\n" +
                "conhecendo e determinando o bem e o mal (Gn 3,5)\"." +
                "<br><br>Mas, a misericórdia infinita de Deus não recua\n" +
                "diante do nosso pecado: Deus não nos rejeita, mesmo quando voltamos às costas para Ele. Como o\n" +
                "pastor que vai atrás da ovelha perdida (Lc 15, 1-7), Deus vai ao nosso encontro, não para condenar,\n" +
                "não para punir ou acertar as contas, mas para salvar e amar. Nisso reside o mistério da misericórdia\n" +
                "divina.”." +
                "<br><br>Como nos ensina o Catecismo (n. 1846), “o Evangelho é a revelação, em Jesus Cristo, da\n" +
                "misericórdia de Deus para com os pecadores”. Desde o anúncio da vinda de Jesus, já se destaca sua\n" +
                "tarefa de reconciliador entre Deus e os homens. Lemos no início do Evangelho de São Mateus o que\n" +
                "o anjo disse a José: “Por-lhe-ás o nome de Jesus, porque Ele salvará o seu povo dos seus pecados”\n" +
                "(Mt 1, 21)." +
                "<br><br>\n" +
                "Queremos propor neste artigo elementos para um aprofundamento da reflexão sobre o\n" +
                "sacramento da reconciliação, a fim de que você e eu possamos nos aproximar ainda mais de Deus\n" +
                "pela vivência desse sinal visível e extraordinário de sua infinita misericórdia. Pautamo-nos,\n" +
                "sobretudo, pela Palavra de Deus e pelo Catecismo da Igreja Católica, cujas referências estão aqui\n" +
                "apresentadas para favorecer seu estudo pessoal do tema.";

        // Second section heading. It keeps the same inline style as the first so the sections look
        // uniform.
        urlContent += "<h3 id=\"h3\"style=\"text-align: center;color: green;\">2. O QUE A IGREJA FALA SOBRE A RECONCILIAÇÃO </h3>";

        // Long justified paragraph built from many literals joined with +. Bold numbers and italic
        // quotes use inline <b> and <i> tags. Straight double quotes inside the HTML must be
        // escaped as \" in Java, while the curly quotes used in the text need no escaping.
        urlContent += "<p style=\"text-align: justify;color: black;\">O Catecismo da Igreja Católica é, sem dúvida, a grande referência da palavra da Igreja sobre\n" +
                "as verdades da fé, incluindo o sacramento da reconciliação. Ele faz alusão a outros textos\n" +
                "importantes do magistério da Igreja (os escritos dos papas, documentos do Concílio Vaticano II,\n" +
                "etc)." +
                "<br><br>\n" +
                "A reconciliação deve ser compreendida à luz do ensinamento da Igreja sobre o pecado. Convido você a dedicar algum tempo para estudar o que o Catecismo nos ensina sobre este tema (n.1846-1876). A melhor síntese do que é o pecado foi descrita por Santo Agostinho, que escreveu: “O pecado é amor de si mesmo até ao desprezo de Deus”." +
                "<br><br>Santo Agostinho, sem dúvida, viveu a experiência do pecado e da misericórdia, como nos relata em suas Confissões. Por isso, ele é aqui citado diversas vezes, como uma referência pessoal, mas também como o maior representante da tradição patrística da Igreja." +
                "<br><br>Onde o pecado manifestou toda sua força e violência? O Catecismo responde a esta pergunta dizendo:" +
                "<br><br> “É precisamente na paixão, em que a misericórdia de Cristo o vai vencer, que o pecado\n" +
                "manifesta melhor a sua violência e a sua multiplicidade: incredulidade, ódio assassino,\n" +
                "rejeição e escárnio por parte dos chefes e do povo, cobardia de Pilatos e crueldade dos\n" +
                "soldados, traição de Judas tão dura para Jesus, negação de Pedro e abandono dos\n" +
                "discípulos. No entanto, mesmo na hora das trevas e do príncipe deste mundo, o sacrifício\n" +
                "de Cristo torna-se secretamente a fonte de onde brotará, inesgotável, o perdão dos nossos\n" +
                "pecados” (Catecismo, n. 1851). " +
                "<br><br>O Concílio Vaticano II nos ensina que a reconciliação tem um duplo sentido: em primeiro\n" +
                "lugar, refere-se ao nosso reencontro com Deus; em segundo lugar, significa também nossa\n" +
                "reconciliação com a Igreja: “Aqueles que se aproximam do sacramento da Penitência obtêm da\n" +
                "misericórdia de Deus o perdão da ofensa a Ele feita e, ao mesmo tempo, são reconciliados com a\n" +
                "Igreja, que tinham ferido com o seu pecado, a qual, pela caridade, exemplo e oração, trabalha pela\n" +
                "sua conversão” (LG, 11)." +
                "<br><br>\n" +
                "O Catecismo reforça este ensinamento, quando escreve:" +
                "<br><br> 'O pecado é, antes de mais, ofensa a Deus, ruptura da comunhão com Ele. Ao mesmo\n" +
                "tempo, é um atentado contra a comunhão com a Igreja. É por isso que a conversão traz\n" +
                "consigo, ao mesmo tempo, o perdão de Deus e a reconciliação com a Igreja, o que é\n" +
                "expresso e realizado liturgicamente pelo sacramento da Penitência e Reconciliação'\n" +
                "(Catecismo, n. 1440).<br><br>Chamamos a atenção para o uso que a Igreja faz de diferentes nomes para esse sacramento.\n" +
                "Cada um deles indica uma direção diferente, que não se opõem nem se excluem, mas se\n" +
                "complementam. Cada um deles mostra uma ênfase distinta, como as várias faces de um diamante:" +
                "<br><br>\n" +
                "<b>1)</b> a penitência acena mais para o sacrifício, a pena, a expiação do pecado; ela\n" +
                "“consagra um esforço pessoal e eclesial de conversão, de arrependimento e de satisfação do\n" +
                "cristão pecador” (Catecismo, n. 1423);" +
                "<br><br>\n" +
                "<b>2)</b> a confissão indica mais a atitude de assumir publicamente nossos erros e de\n" +
                "tomarmos consciência de nossa responsabilidade; a Igreja declara que “a confissão dos\n" +
                "pecados diante de um sacerdote é um elemento essencial desse sacramento” (Catecismo,\n" +
                "1424);" +
                "<br><br>\n" +
                "<b>3)</b> chama-se também sacramento do perdão, pois por meio dele Deus nos concede “o\n" +
                "perdão e a paz”, como reza a fórmula da absolvição;" +
                "<br><br>\n" +
                "<b>4)</b> por fim, é o sacramento da reconciliação que melhor explica a natureza e o\n" +
                "mistério desse sacramento: por ele, desfazemos o abismo que nos separou de Deus, reatamos\n" +
                "o nó que nos liga a Deus, voltamos à amizade e à convivência com Deus, como Jesus\n" +
                "mostrou pela parábola do filho pródigo (Lc 15, 11-32) e cumprimos aquilo que o Apóstolo\n" +
                "Paulo nos ensina: “Reconciliai-vos com Deus” (2Cor 5,20)." +
                "<br><br>\n" +
                "A Igreja também nos convida a observar os tempos propícios à conversão ao longo do ano\n" +
                "litúrgico:" +
                "<br><br>\n" +
                "<i>“Os tempos e os dias de penitência no decorrer do Ano Litúrgico (tempo da Quaresma,\n" +
                "cada sexta-feira em memória da morte do Senhor) são momentos fortes da prática\n" +
                "penitencial da Igreja. Estes tempos são particularmente apropriados para os exercícios\n" +
                "espirituais, as liturgias penitenciais, as peregrinações em sinal de penitência, as\n" +
                "privações voluntárias como o jejum e a esmola, a partilha fraterna (obras caritativas e\n" +
                "missionárias)”</i> (Catecismo, n. 1438)." +
                "<br><br>";

        // Second remote image, centred and 150 pixels high like the banner. It separates section 2
        // from section 3.
        urlContent += "<img src=\"https://www.miliciadaimaculada.org.br/source/files/originals/Pedro_e_a_Igreja-183065.jpg\" style=\"margin-left: auto; margin-right: auto; display: block;height: 150px; widht: 280px;\"/>";

        // The <br> inside the heading adds an extra line break below the title text, which gives
        // the spacing before the paragraph that follows.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">3. SEGUNDO A BÍBLIA O QUE DEUS NOS FALA SOBRE O SACRAMENTO DA RECONCILIAÇÃO <br></h3>";

        // Section 3 text. Like the other paragraphs, it relies on <br><br> for paragraph spacing
        // rather than on separate <p> elements.
        urlContent += "<p style=\"text-align: justify;color: black;\">Do Gênesis ao Apocalipse reconhecemos as linhas da história da salvação, onde o Deus-\n" +
                "Amor quer estabelecer os vínculos com sua criatura “feita à sua imagem” e amada com amor de\n" +
                "predileção. Embora não possamos nos deter exaustivamente aqui em analisar toda a tradição\n" +
                "bíblica, vamos acenar para alguns pontos." +
                "<br><br>\n" +
                "A Palavra de Deus revela a condição humana, na qual todos somos pecadores: “Se\n" +
                "dissermos que não temos pecado, enganamo-nos a nós mesmos, e a verdade não está em nós” (1 Jo\n" +
                "1, 8)." +
                "<br><br>Todo o Antigo testamento é uma expressão viva do amor de Deus que quer restabelecer a\n" +
                "Aliança, tantas vezes destruída pela nossa infidelidade." +
                "<br><br>\n" +
                "Em Jesus, contudo, o coração misericordioso do Pai se derrama em amor e compaixão pelos\n" +
                "homens. Mas, Deus não nos força a aceitar a redenção. " +
                "<br><br> Por isso, Jesus nos convida à conversão: “O\n" +
                "tempo chegou ao seu termo, o Reino de Deus está próximo: convertei-vos e acreditai na boa-nova”\n" +
                "(Mc 1,15)." +
                "<br><br>A conversão é, pois, uma atitude pessoal que deve nascer do amor a Deus despertado\n" +
                "pelo Seu Amor por nós." +
                "<br><br>É Deus, pois, que com Seu Amor nos ajuda a dar o passo da conversão: a\n" +
                "conversão, assim, também é dom de Deus operado em nós, como expressa o livro das Lamentações\n" +
                "“Convertei-nos, Senhor, e seremos convertidos” (Lm 5, 21)." +
                "<br><br>\n" +
                "Jesus nos ensinou a rezar pedindo perdão a Deus: “Perdoai-nos as nossas ofensas” (Lc 11, 4)\n" +
                "e mostrou que só Deus perdoa os pecados (Mc 2,7)." +
                "<br><br>Mas, mostrou também que o Filho do Homem tem poder de perdoar os pecados (Mc 2,10) e Jesus exerce este poder: “Teus pecados estão\n" +
                "perdoados” (Mc 2,5; Lc 7,48)." +
                "<br><br>\n" +
                "Em virtude de sua autoridade divina, Jesus transmite o poder de perdoar os pecados aos\n" +
                "homens, para que o exerçam em seu nome (Jo 20, 21-23 e Catecismo, n. 1441)." +
                "<br><br>Jesus “confiou o exercício do poder de absolvição ao ministério apostólico. É este que está encarregado do\n" +
                "‘ministério da reconciliação’ (2Cor 5, 18)." +
                "<br><br>O apóstolo é enviado ‘em nome de Cristo’ e ‘é o próprio\n" +
                "Deus’ que, através dele, exorta e suplica: ‘Deixai-vos reconciliar com Deus’ (2Cor 5, 20)”\n" +
                "(Catecismo, n. 1442)." +
                "<br><br>\n" +
                "E ainda diz o Catecismo:" +
                "<br><br>\n" +
                "“Ao tornar os Apóstolos participantes do seu próprio poder de perdoar os pecados, o\n" +
                "Senhor dá-lhes também autoridade para reconciliar os pecadores com a Igreja. Esta\n" +
                "dimensão eclesial do seu ministério exprime-se, nomeadamente, na palavra solene de\n" +
                "Cristo a Simão Pedro: <br><br>";


        // Section 4 heading, placed directly after the section 3 text with no image between them.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">4. COMO PREPARAR-SE PARA O SACRAMENTO DA RECONCILIAÇÃO <br></h3>";

        // Preparation section. Its italic run opens with <i> partway through and closes before the
        // final reference, so the whole run shows in italics.
        urlContent += "<p style=\"text-align: justify;color: black;\"><p style=\"text-align: justify;color: black;\">A preparação para o sacramento da reconciliação começa pelo exame de consciência, pelo\n" +
                "qual revemos nossas ações, pensamentos e atitudes e os comparamos com aquilo que Deus quer. A\n" +
                "vontade de Deus e seus mandamentos devem ser a nossa referência de vida e, portanto, a baliza de\n" +
                "nosso exame de consciência. Deus respeita nossa consciência, Ele não nos invade, mas nos convida\n" +
                "a nós mesmos reconhecermos nossa pequenez e limitação, derramando nossa alma na presença do\n" +
                "Senhor (1Sm 1,15)." +
                "<br><br>\n" +
                "O exame de consciência leva ao arrependimento sincero ou contrição. Quando percebo que\n" +
                "minhas atitudes e ações não correspondem ao que Deus quer, o Amor de Deus acende em nós\n" +
                "aquela saudade de viver perto de Deus. É esta saudade de Deus que nos leva ao arrependimento.\n" +
                "Vale a pena rezar o Salmo 50, para compreender a dinâmica de um coração arrependido.\n" +
                "Acima de tudo, o exame de consciência e o arrependimento devem estar assentados numa\n" +
                "atitude interior, como nos ensina o Catecismo:" +
                "<br><br>\n" +
                "<i>“Como já acontecia com os profetas, o apelo de Jesus à conversão e à penitência não\n" +
                "visa primariamente as obras exteriores, ‘o saco e a cinza’, os jejuns e as mortificações,\n" +
                "mas a conversão do coração, a penitência interior: Sem ela, as obras de penitência são\n" +
                "estéreis e enganadoras; pelo contrário, a conversão interior impele à expressão dessa\n" +
                "atitude cm sinais visíveis, gestos e obras de penitência” (Catecismo, n. 1430)." +
                "<br><br>\n" +
                "Portanto, “a conversão é, antes de mais, obra da graça de Deus, a qual faz com que os nossos\n" +
                "corações se voltem para Ele”</i> (Catecismo, n. 1431). <br><br>Esta disposição de voltar-se para Deus constitui\n" +
                "o elemento fundamental da preparação para a confissão. <br><br>";

        // Third remote image, shown above the section on communal confession.
        urlContent += "<img src=\"https://padrepauloricardo.s3.amazonaws.com/uploads/episodio/share_image/87/confissao-comunitaria.jpg\" style=\"margin-left: auto; margin-right: auto; display: block;height: 150px; widht: 280px;\"/>";

        // Section 5 heading. The question is part of the heading text itself.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">5. A IGREJA ADOTA A CONFISSÃO COMUNITÁRIA? <br></h3>";

        // Quoted teaching on individual and general confession. The single quote in d'Ele needs no
        // escaping inside a Java string, and in HTML text it shows as typed.
        urlContent += "<p style=\"text-align: justify;color: black;\">Sobre este ponto, de particular atenção, vejamos o que nos diz a Igreja:" +
                "<br><br>\n" +
                "“A confissão individual e íntegra e a absolvição constituem o único modo ordinário pelo\n" +
                "qual o fiel, consciente de pecado grave, se reconcilia com Deus e com a Igreja: somente\n" +
                "a impossibilidade física ou moral o escusa desta forma de confissão." +
                "<br><br>Há razões profundas para que assim seja. Cristo age em cada um dos sacramentos. Ele dirige-Se\n" +
                "pessoalmente a cada um dos pecadores: ‘Meu filho, os teus pecados são-te perdoados’\n" +
                "(Mc 2, 5); " +
                "<br><br>Ele é o médico que Se inclina sobre cada um dos doentes com necessidade\n" +
                "d'Ele para os curar: alivia-os e reintegra-os na comunhão fraterna. A confissão pessoal é,\n" +
                "pois, a forma mais significativa da reconciliação com Deus e com a Igreja” (Catecismo,\n" +
                "n. 1484).<br><br>\n" +
                "Contudo, a Igreja também reconhece a necessidade da confissão com absolvição geral.\n" +
                "Vejamos o texto do Catecismo a este respeito:" +
                "<br><br>\n" +
                "<i>“Em casos de grave necessidade, pode-se recorrer à celebração comunitária da\n" +
                "reconciliação, com confissão geral e absolvição geral. Tal necessidade grave pode\n" +
                "ocorrer quando há perigo iminente de morte, sem que o sacerdote ou os sacerdotes\n" +
                "tenham tempo suficiente para ouvir a confissão de cada penitente. A necessidade grave\n" +
                "pode existir também quando, tendo em conta o número dos penitentes, não há\n" +
                "confessores bastantes para ouvir devidamente as confissões individuais num tempo\n" +
                "razoável, de modo que os penitentes, sem culpa sua, se vejam privados, durante muito\n" +
                "tempo, da graça sacramental ou da sagrada Comunhão. Neste caso, para a validade da\n" +
                "absolvição, os fiéis devem ter o propósito de confessar individualmente os seus pecados\n" +
                "graves em tempo oportuno. Pertence ao bispo diocesano julgar se as condições\n" +
                "requeridas para a absolvição geral existem. Uma grande afluência de fiéis, por ocasião\n" +
                "de grandes festas ou de peregrinações, não constitui um desses casos de grave\n" +
                "necessidade” </i>(Catecismo, n. 1483).<br><br>";

        // Section 6 heading, on the benefits of confession.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">6. QUAIS OS BENEFÍCIOS E EFEITOS DA CONFISSÃO? <br></h3>";

        // Each quoted passage ends with <br><br> so the next section heading starts after a blank
        // line.
        urlContent += "<p style=\"text-align: justify;color: black;\">O maior benefício da confissão é voltar a viver “de acordo com Deus”, como Santo\n" +
                "Agostinho escreveu:" +
                "<br><br>\n" +
                "“Aquele que confessa os seus pecados e os acusa, já está de acordo com Deus. Deus\n" +
                "acusa os teus pecados; se tu também os acusas, juntas-te a Deus. O homem e o pecador\n" +
                "são, por assim dizer, duas realidades distintas. Quando ouves falar do homem, foi Deus\n" +
                "que o criou: quando ouves falar do pecador, foi o próprio homem quem o fez. Destrói o\n" +
                "que fizeste, para que Deus salve o que fez. [...] Quando começas a detestar o que fizeste,\n" +
                "é então que começam as tuas boas obras, porque acusas as tuas obras más. O princípio\n" +
                "das obras boas é a confissão das más. Praticaste a verdade e vens à luz” (Cf. Catecismo,\n" +
                "n. 1458)." +
                "<br><br>\n" +
                "A confissão opera em nós duas reconciliações, o restabelecimento de dois laços: com Deus e\n" +
                "com a Igreja, como já dissemos, mas é preciso sublinhar novamente. De fato, “toda a eficácia da\n" +
                "Penitência consiste em nos restituir à graça de Deus e em unir-nos a Ele numa amizade perfeita. O\n" +
                "fim e o efeito deste sacramento são, pois, a reconciliação com Deus” (Catecismo, n. 1468)." +
                "<br><br>Por outro lado, “este sacramento reconcilia-nos com a Igreja. O pecado abala ou rompe a comunhão\n" +
                "fraterna. O sacramento da Penitência repara-a ou restaura-a. Nesse sentido, não se limita apenas a\n" +
                "curar aquele que é restabelecido na comunhão eclesial, mas também exerce um efeito vivificante\n" +
                "sobre a vida da Igreja que sofreu com o pecado de um dos seus membros” (Catecismo, 1469)." +
                "<br><br>";

        // Fourth remote image. The percent escapes in its address are part of the URL and must
        // stay as they are for the request to match.
        urlContent += "<img src=\"https://www.diocesesaojoao.org.br/wp-content/uploads/2018/03/confissoes-comunit%C3%A1rias.jpg\" style=\"margin-left: auto; margin-right: auto; display: block;height: 150px; widht: 280px;\"/>";

        // Section 7 heading, on the harm of not confessing regularly.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">7. QUAIS OS PREJUÍZOS QUANDO NÃO CONFESSAMOS REGULARMENTE? <br></h3>";

        // Short section made of two paragraphs separated by <br><br>.
        urlContent += "<p style=\"text-align: justify;color: black;\">O maior prejuízo da falta de confissão regular é viver longe da graça de Deus.\n" +
                "Comprometemos e colocamos em risco, assim, a nossa própria salvação. “Deus nos criou sem nós,\n" +
                "mas não quis salvar-nos sem nós” (Santo Agostinho)." +
                "<br><br>Por isso, sem nossa atitude livre e decidida de\n" +
                "recorrer ao perdão de Deus e de nos converter, Deus não pode nos salvar.\n" +
                "Precisamos entender que “a confissão regular dos nossos pecados veniais ajuda-nos a formar\n" +
                "a nossa consciência, a lutar contra as más inclinações, a deixarmo-nos curar por Cristo, a progredir\n" +
                "na vida do Espírito. Recebendo com maior freqüência, neste sacramento, o dom da misericórdia do\n" +
                "Pai, somos levados a ser misericordiosos como Ele” (Catecismo, 1458)." +
                "<br><br>";

        // Section 8 heading, on how often to confess.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">8. QUAL A REGULARIDADE DA CONFISSÃO? <br></h3>";

        // Quoted rules on confession frequency, laid out with the same <br><br> spacing as the
        // earlier sections.
        urlContent += "<p style=\"text-align: justify;color: black;\">A Igreja nos ensina que a confissão deve ser buscada “ao menos uma vez ao ano”\n" +
                "(Catecismo, n. 1457).<br><br>Contudo, não devemos nos contentar com o mínimo. Jesus mesmo fala,\n" +
                "referindo-se à pecadora que sentou-se a seus pés na casa de Simão: “A quem muito amou, muito foi\n" +
                "perdoado”. Quanto mais amamos a Deus, mais somos por ele perdoados. Quanto mais recorremos\n" +
                "ao Seu Amor, mais Ele desce a nós e nos faz viver em comunhão com Seu Espírito. Por isso, a\n" +
                "Igreja também afirma que “Sem ser estritamente necessária, a confissão das faltas quotidianas\n" +
                "(pecados veniais) é contudo vivamente recomendada pela Igreja” (Catecismo, n. 1458)." +
                "<br><br>\n" +
                "No caso de pecados graves, no entanto, a Igreja assim ensina:" +
                "<br><br>\n" +
                "“Aquele que tem consciência de haver cometido um pecado mortal, não deve receber a\n" +
                "sagrada Comunhão, mesmo que tenha uma grande contrição, sem ter previamente\n" +
                "recebido a absolvição sacramental; a não ser que tenha um motivo grave para comungar\n" +
                "e não lhe seja possível encontrar-se com um confessor” (Catecismo, n. 1457).<br><br>";

        // Section 9 heading, on who may go to confession.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">9. QUEM PODE SE CONFESSAR?<br></h3>";

        // Text of section 9, which closes with a blank line before the next image.
        urlContent += "<p style=\"text-align: justify;color: black;\">Conforme a recomendação da Igreja, “todo o fiel que tenha atingido a idade da discrição,\n" +
                "está obrigado a confessar fielmente os pecados graves, ao menos uma vez ao ano” (Catecismo, n.\n" +
                "1457) e, ainda: “As crianças devem aceder ao sacramento da Penitência antes de receberem pela\n" +
                "primeira vez a Sagrada Comunhão” (Catecismo, n. 1457)." +
                "<br><br>\n" +
                "Há ainda um outro aspecto: a confissão deve ser buscada por aqueles cristãos que, de fato,\n" +
                "querem (e podem) realizar a conversão de vida. Não é lícito buscar o sacramento sem sincero\n" +
                "arrependimento e mudança de vida. Se eu busco o sacramento, mas não quero deixar de viver como\n" +
                "estava vivendo, em estado de pecado, estou abusando da graça de Deus." +
                "<br><br>";

        // Fifth remote image, placed above the examination of conscience.
        urlContent += "<img src=\"https://catracalivre.com.br/wp-content/thumbnails/lvxqn3n5F_3pucuXPK_WiMzTm8U=/wp-content/uploads/sites/2/2014/04/shutterstock_160723976.jpg\" style=\"margin-left: auto; margin-right: auto; display: block;height: 150px; widht: 280px;\"/>";

        // Section 10 heading. It opens the longest block of the document.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">10. EXAME DE CONSCIÊNCIA <br></h3>";

        // Examination-of-conscience checklist. Bold labels mark the commandment groups, and each
        // question ends in <br><br>. The leading spaces before items a) to d) collapse in HTML, so
        // they add no indentation on screen. To add or reorder questions, edit the literals in
        // place, keeping a <br><br> after each one so the spacing stays the same.
        urlContent += "<p style=\"text-align: justify;color: black;\">As perguntas fundamentais para você fazer à sua alma antes de pedir perdão a Deus." +
                "<br><br>\n" +
                "<b>PRIMEIRAS QUESTÕES</b><br><br>\n" +
                "Comece perguntando-se: “Quando fiz a minha última confissão? Foi válida?”<br><br>\n" +
                "A confissão não é válida quando:<br><br>\n" +
                "    <b>a)</b> se omite  um pecado mortal por grave negligência no nosso exame de consciência;<br><br>\n" +
                "    <b>b)</b> não há arrependimento nem propósito sincero de emenda;<br><br>\n" +
                "    <b>c)</b> se oculta um pecado grave conhecido por tal, ou o número dos pecados mortais, ou alguma circunstância necessária;<br><br>\n" +
                "    <b>d)</b> o penitente antes da absolvição, não está disposto a cumprir a penitência.<br><br>\n" +
                "\n" +
                "Pergunte-se ainda: Cumpri fielmente a penitência da última confissão? Desde a última confissão bem feita, quais pecados eu tive a infelicidade de cometer por pensamentos, palavras e obras?<br><br>\n" +
                "\n" +
                "Como auxílio para responder a esta última pergunta, procure refletir sobre os pecados mais comuns:<br><br>\n" +
                "\n" +
                "<b>PECADOS CONTRA OS MANDAMENTOS DA LEI DE DEUS:</b><br><br>\n" +
                "\n" +
                "<b>1. CONTRA O PRIMEIRO MANDAMENTO</b><br><br>\n" +
                "\n" +
                "Creio fielmente em tudo o que Deus revelou, ou duvidei voluntariamente de alguma doutrina da Igreja Católica Apostólica Romana?<br><br> Li, assinei, publiquei, propaguei, emprestei livros, folhetos, revistas, ou jornais hostis a Deus e à santa religião? <br><br>Dei ouvido a conversas ou discursos ímpios ou heréticos? Assisti à sessão espírita, ao culto protestante, ou de religiões não cristãs?<br><br> Abandonei a única Igreja verdadeira que é a Católica para abraçar seita falsa? Tenho confiança em Deus e na divina graça? <br><br>Consultei espíritas ou cartomantes? Videntes?<br> <br>Desesperei ou fui presunçoso de esperar a salvação sem deixar o pecado?<br><br> Cometi pecados no intuito de confessá-los mais tarde?<br><br>Amei a Deus e cumpri a sua vontade? Deixei de rezar por muito tempo? <br><br>Falei mal de Deus, contra a sua Santa Mãe, Maria Santíssima, contra os santos, contra a Igreja e seus ministros?<br> <br>Rezei sem devoção, com distrações voluntárias?<br><br>\n" +
                "\n" +
                "<b>2. CONTRA O SEGUNDO MANDAMENTO</b><br><br>\n" +
                "\n" +
                "Profanei o Santíssimo Sacramento, pessoas, lugares, coisas consagradas a Deus?<br><br>Blasfemei contra Deus?<br><br>Jurei o seu santo nome sem necessidade? Jurei voto?<br><br>Pronunciei levianamente o nome de Deus ou falso?<br><br> Deixei de cumprir uma promessa?<br><br>\n" +
                "<b>3. CONTRA O TERCEIRO MANDAMENTO</b><br><br>\n" +
                "Deixei de ouvir a missa inteira aos domingos e festas de guarda por própria culpa?<br><br>Perdi uma parte principal (ofertório, elevação, comunhão)?<br><br>Profanei a Igreja por conversas, olhares indiscretos, namoros, por traje indecente?<br><br>Trabalhei ou mandei trabalhar nos domingos ou dias de guarda?<br><br>\n" +
                "<b>4. CONTRA O QUARTO MANDAMENTO</b><br><br>\n" +
                "<b>Para os filhos:</b><br>Desrespeitei os pais falando-lhes asperamente ou respondendo-lhes mal?<br><br>Murmurei contra eles?<br><br>Desobedeci?<br><br>Obedeci de má vontade?<br><br>Descuidei dos pais na velhice, na pobreza ou na doença (sustento, últimos sacramentos. Levar os pais para recebê-los ou chamar um padre para ministrá-los), remédios? Desejei-lhes mal?<br><br>Deixei de rezar por eles?<br><br>\n" +
                "<b>Para os pais:</b><br><br>Protelei por meses ou até anos o batismo de meus filhos, a primeira comunhão?<br><br>Descuidei-me da educação física e intelectual?<br><br>Principalmente da educação religiosa dos meus filhos?<br><br>Não os mandei à missa aos domingos e festas de guarda, ao catecismo?<br><br>Cuidei de suas boas leituras, reprimi divertimentos impróprios?<br><br>Dei-lhes mau exemplo? Deixei de corrigi-los?<br><br>Castiguei-os, não com caridade, mas com ira?<br><br>\n" +
                "\n" +
                "<b>5. CONTRA O QUINTO MANDAMENTO</b><br><br>\n" +
                "Odiei o próximo?<br><br>Desejei-lhe mal? Procurei vingar-me?<br><br>Não tive caridade com os pobres, doentes e necessitados?<br><br>Prejudiquei minha saúde por excesso de comida e bebida, sobretudo bebidas alcoólicas?<br><br>Usei drogas? Tentei contra a própria vida ou contra a vida do próximo, ou alimentei estes pensamentos?<br><br>Abortei, incentivei o aborto?<br><br>Tive esses pensamentos? Usei, entreguei, recomendei a “pílula do dia seguinte”?<br><br>Seduzi pessoa ao pecado ou dei escândalo?<br><br>Roguei pragas? Maltratei animais?<br><br>\n" +
                "<b>6. CONTRA O SEXTO E NONO MANDAMENTOS</b><br><br>\n" +
                "Consenti em pensamentos desonestos e em maus desejos?<br><br>Olhei indiscreta e maliciosamente para coisas indecentes, pessoas descompostas?<br><br>Tive conversas imorais?<br><br>Li e olhei livros e revistas, estampas e fotografias obscenas e imorais?<br><br>Pratiquei atos indecentes comigo mesmo (masturbação), com outra pessoa, do mesmo sexo ou de outro sexo, com animais?<br><br>Faltei com o pudor e modéstia em meus trajes?<br><br>\n" +
                "<b>Para os casados:</b><br>Procurei satisfação carnal fora do matrimônio (adultério ou pecado solitário – masturbação)?<br><br>Abusei do matrimônio evitando ter filhos por métodos artificiais?<br><br>Aconselhei meios para esse fim?<br><br>\n" +
                "<b>7. CONTRA O SÉTIMO E DÉCIMO MANDAMENTOS</b><br><br>\n" +
                "Roubei, furtei, aceitei objetos furtados, guardei-os?<br><br>Tive vontade de roubar ou furtar?<br><br>Não restituí ao dono um objeto achado ou emprestado?<br><br>Deixei de pagar as dívidas sem motivo de força maior (desemprego, calamidade, necessidade maior para o sustento da vida)?<br><br>Fiz dívidas que sabia que não poderia pagar, com o intuito de, de fato, não pagá-las?<br><br>Não paguei ao operário o salário justo?<br><br>Dei prejuízo voluntário ao próximo?<br><br>Desperdicei o dinheiro em jogo, futilidades?<br><br>\n" +
                "<b>8. CONTRA OITAVO MANDAMENTO</b><br><br>\n" +
                "Menti?<br><br>Violei segredos? Levantei falso?<br><br>Supus más intenções? Abri cartas alheias?<br><br>Fiz juízos temerários?<br><br>Fingi doenças, pobreza, piedade para enganar ou outros?<br><br>Dei ouvido a conversas contra a vida alheia?<br><br>\n" +
                "<b>PECADOS CONTRA OS MANDAMENTOS DA IGREJA</b><br><br>\n" +
                "\n" +
                "Fiquei mais de um ano sem confessar meus pecados?<br><br>Não fiz a comunhão pascal (os que não podem comungar devem fazer a comunhão espiritual)?<br><br>Não guardei jejum e abstinência na quarta-feira de Cinzas, na sexta-feira Santa, na vigília da Assunção?<br><br>Não guardei abstinência de carne, sem jejum, em todas as sextas-feiras da Quaresma e do ano?<br><br>Não comutei a obrigação em obras de caridade ou outra forma de abstinência?<br><br>\n" +
                "<b>PECADOS CAPITAIS</b><br><br>\n" +
                "Avalie sua consciência sobre os seguintes pecados:<br><br>\n" +
                "<b>1.</b> Soberba, orgulho: desprezar os inferiores, tratá-los com desdém; querer tudo dominar.<br><br>\n" +
                "<b>2.</b> Avareza: pensar somente em ganhar dinheiro e acumular fortuna, sem nada gastar com os pobres, ou para fins de piedade e caridade; negar esmola, podendo dá-la.<br><br>\n" +
                "<b>3.</b> Impureza: procurar prazeres ilícitos que lhe mancham a alma e roubam a inocência.<br><br>\n" +
                "<b>4.</b> Ira: ficar facilmente com raiva, impacientar-se. Deixar se levar pelo ímpeto da cólera.<br><br>\n" +
                "<b>5.</b> Gula: exceder-se na comida ou bebida. Embriagar-se.<br><br>\n" +
                "<b>6.</b> Inveja: não querer que outros estejam bem; entristecer-se com o bem-estar do próximo, empregar meios para impedir, diminuir, ou destruir a felicidade do próximo.<br><br>\n" +
                "<b>7.</b> Preguiça: perder o tempo em ociosidade; não cumprir, por indolência, as obrigações do trabalho ou da religião.<br><br>\n" +
                "<b>CONSIDERAÇÕES FINAIS</b><br><br>\n" +
                "\n" +
                "Devemos acusar-nos só dos pecados que cometemos. Evite falar do pecado alheio, a menos que tenha tomado parte dele.<br> Tendo cometido algum pecado que, talvez, não se ache neste resumo, não deixemos de declará-lo ao confessor.<br><br>\n" +
                "Uma boa prática é procurar sempre o mesmo confessor. Psicologicamente, a prática o confirma, isso inibe a reincidência nos mesmos pecados já confessados. É como se fosse uma “boa vergonha” de precisar voltar perante o mesmo sacerdote com as mesmas máculas de sempre.<br><br>";

        // Final numbered heading, on the conclusion.
        urlContent += "<h3 style=\"text-align: center;color: green;text-shadow: 1px 0.3px yellow;\">11. CONCLUSÃO<br></h3>";

        // Closing reflection, ending with the absolution formula in italics.
        urlContent += "<p style=\"text-align: justify;color: black;\">Esta breve reflexão, evidentemente, não encerra toda a riqueza doutrinal e bíblica sobre o\n" +
                "sacramento da reconciliação. Oferece, contudo, algumas pistas para o aprofundamento que deve ser\n" +
                "feito por você e por mim.<br><br>\n" +
                "Gostaria de encerrar convidando você a rezar e interiorizar, na unção do Espírito Santo, o\n" +
                "que a Igreja expressa no rito da confissão, na conhecida fórmula da absolvição. Faço votos de que\n" +
                "você e eu possamos viver com cada vez mais profundidade o mistério do amor misericordioso de\n" +
                "Deus que se desvela no sacramento da confissão.<br><br>\n" +
                "<i>Deus, Pai de misericórdia, que, pela morte e ressurreição de seu Filho, reconciliou o\n" +
                "mundo consigo e enviou o Espírito Santo para a remissão dos pecados, te conceda, pelo ministério\n" +
                "da Igreja, o perdão e a paz. E Eu te absolvo dos teus pecados em nome do Pai, e do Filho e do\n" +
                "Espírito Santo.</i><br><br>";

        // Last append. It ends the body and the document, after which the string is complete and
        // is passed to the WebView.
        urlContent += "</script></body></html>";

        // The content gets no base URL, so every image source and link inside it must be an
        // absolute address, because a relative path would not resolve. The third and fourth
        // arguments are the MIME type and the encoding name.
        webView.loadDataWithBaseURL(null, urlContent, "text/html", "UTF-8", null);

        // The client is installed after the load call. The load itself proceeds asynchronously,
        // and its callbacks arrive on the main thread after onCreate returns, so this client still
        // receives the start and finish callbacks of the generated page. Having a client set also
        // makes navigation stay inside this WebView rather than being handed to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap fav) {
                // Calls the default handling first, then adds the progress-bar change.
                super.onPageStarted(view, url, fav);
                // Runs for every page start, meaning the initial generated page and each link the
                // user follows, so the bar appears on each load.
                progressBar.setVisibility(ProgressBar.VISIBLE);
            }

            // This is the String overload. Its WebResourceRequest counterpart delegates to it by
            // default, so link taps on newer platform versions reach this method too. Loading the
            // URL here and returning true puts every followed link into this WebView's history,
            // which is what lets the back key return to earlier pages.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // trata o link
                view.loadUrl(url);
                // retorna true informando que o aplicativo que irá tratar o link.
                return true;
            }


            // Pairs with onPageStarted. Each started page ends here, whether it loads fully or
            // fails.
            @Override
            public void onPageFinished(WebView view, String url) {
                // Default handling runs before the bar is hidden.
                super.onPageFinished(view, url);
                // INVISIBLE hides the bar but keeps its space in the layout, so the WebView does
                // not shift when loading starts or stops.
                progressBar.setVisibility(ProgressBar.INVISIBLE);
            }
        });


    }

    /**
     * Makes the back key step back through the WebView's history before leaving the screen. For
     * example, if the user opens link A and then link B, the first back press returns to A, the
     * second returns to the generated page, and the third closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only down events are handled here. Anything else falls through to the superclass at the
        // end.
        if(event.getAction() == KeyEvent.ACTION_DOWN){
            // Back is the only key given special handling. Every other key code goes to the
            // default handling.
            switch (keyCode){
                case KeyEvent.KEYCODE_BACK:
                    // canGoBack is false on the generated page, because it is the first entry in
                    // the history.
                    if(webView.canGoBack()) {
                        // Moves back one page. The page callbacks then toggle the progress bar for
                        // the page being reloaded.
                        webView.goBack();
                    }
                    else{
                        // With no earlier page left, the activity closes.
                        finish();
                    }
                    // Returning true consumes the key, so the default back handling does not also
                    // run and close the screen while history remains.
                    return true;
            }
        }

        // Default key handling for every key and action not consumed above.
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles any action-bar item, including the up arrow enabled in onCreate. In both branches it
     * closes the activity, so the WebView history is ignored here, unlike with the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // Both outcomes of this check call finish, so the result is the same whether or not the
        // WebView has earlier pages.
        if(webView.canGoBack()) {
            finish();
        }
        else{
            finish();
        }

        // Returning true marks every selection as handled, so no other menu handling runs after
        // this.
        return true;
    }


}
