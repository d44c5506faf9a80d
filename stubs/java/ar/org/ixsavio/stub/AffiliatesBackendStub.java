/*
 * Stand-in for the affiliates backend: a small working HTTP server that answers the calls the app
 * makes, computed from stubs/affiliates-data.json. Used by the tests (in-process) and by the start
 * command. It is not the real backend and holds no real data.
 */
package ar.org.ixsavio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig;
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator;
import org.apache.commons.codec.binary.Base32;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class AffiliatesBackendStub {

    private static final String DATA_PROPERTY = "affiliates.stub.data";
    private static final String DEFAULT_DATA = "stubs/affiliates-data.json";
    private static final long TOTP_STEP_SECONDS = 180;
    private static final int PAGE_SIZE = 20;
    private static final double GEO_RADIUS_KM = 30.0;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter LATINO = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final Set<String> SERVICE_KINDS = Set.of("especialidad", "optica", "audifonos");
    private static final Set<String> FILTER_KINDS =
            Set.of("especialidad", "profesional", "institucion", "optica", "audifonos");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor;

    private AffiliatesBackendStub(JsonObject data) throws IOException {
        this.data = data;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "affiliates-backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    /** Loads the data file, binds 127.0.0.1 on a free port and starts serving. */
    public static AffiliatesBackendStub start() throws IOException {
        String location = System.getProperty(DATA_PROPERTY);
        Path path = Paths.get(location != null && !location.isBlank() ? location : DEFAULT_DATA);
        if (!Files.isRegularFile(path)) {
            throw new IOException("Affiliates stub data not found: " + path.toAbsolutePath()
                    + " (run from the project root or set -D" + DATA_PROPERTY + "=<file>)");
        }
        JsonObject data = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        AffiliatesBackendStub stub = new AffiliatesBackendStub(data);
        stub.server.start();
        return stub;
    }

    /** Base URL for Retrofit, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        try {
            answer = route(exchange);
        } catch (StubError e) {
            status = e.status;
            answer = apiError(e.getMessage(), e.reason);
        } catch (RuntimeException e) {
            status = 500;
            answer = apiError("Ocurrió un error inesperado en el servidor de prueba.", "error_interno");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        } finally {
            exchange.close();
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if ("GET".equals(method) && path.equals("api/emergencias")) {
            return emergencies(queryParam(exchange, "provincia_id"));
        }
        if (!"POST".equals(method)) throw notFound();
        String filtersPrefix = "api/cartilla-nativa/especialidades-provincias/";
        switch (path) {
            case "api/credencial": return login(body(exchange));
            case "api/cartilla-nativa/busqueda-especialidades":
                return search(body(exchange), "especialidades", p -> SERVICE_KINDS.contains(kindOf(p)), false);
            case "api/cartilla-nativa/busqueda-profesionales":
                return search(body(exchange), "profesionales", p -> "profesional".equals(kindOf(p)), false);
            case "api/cartilla-nativa/busqueda-instituciones":
                return search(body(exchange), "instituciones", p -> "institucion".equals(kindOf(p)), false);
            case "api/cartilla-nativa/busqueda-cercania":
                return search(body(exchange), "cercania", p -> true, true);
            case "api/cartilla-nativa/localidades-cugeo": return localities(body(exchange));
            case "api/cartilla-nativa/geolocalizacion-cugeo": return geolocate(body(exchange));
            default: break;
        }
        String id;
        if ((id = idAfter(path, filtersPrefix)) != null) return filters(id, body(exchange));
        if ((id = idAfter(path, "api/ome/historico/")) != null) return orders(id, body(exchange), "historico");
        if ((id = idAfter(path, "api/ome/")) != null) return orders(id, body(exchange), "ordenes");
        if ((id = idAfter(path, "api/recetas/")) != null) return recipes(id, body(exchange));
        throw notFound();
    }

    private static String idAfter(String path, String prefix) {
        if (!path.startsWith(prefix)) return null;
        String id = path.substring(prefix.length());
        return id.isEmpty() || id.contains("/") ? null : id;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) return parsed.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new StubError(400, "solicitud_invalida", "El cuerpo de la solicitud no es un JSON válido.");
    }

    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---------------------------------------------------------------------------------------------
    // Calls

    private JsonElement login(JsonObject body) {
        String dni = trimZeros(str(body, "dni"));
        String sexo = str(body, "sexo");
        String tramite = str(body, "numeroTramite");
        String cuil = str(body, "cuil");
        if (dni == null || dni.isEmpty() || sexo == null) {
            throw new StubError(400, "solicitud_invalida", "Faltan el DNI o el sexo.");
        }
        JsonObject affiliate = first(array("afiliados"),
                a -> trimZeros(str(a, "dni")).equals(dni) && str(a, "sexo").equalsIgnoreCase(sexo.trim()));
        if (affiliate == null) {
            throw new StubError(406, "no_encontrado_pami",
                    "No encontramos una persona afiliada con el DNI y el sexo ingresados.");
        }
        if (cuil == null || cuil.isBlank()) {
            if (tramite == null || !tramite.trim().equals(str(affiliate, "numeroTramite"))) {
                throw new StubError(406, "no_encontrado_renaper",
                        "No pudimos validar tu identidad con el número de trámite ingresado. Revisá el dato o ingresá tu CUIL.");
            }
            // An inactive trámite can't be validated: the app then asks for the CUIL instead.
            if (!affiliate.get("activo").getAsBoolean()) {
                throw new StubError(406, "inactive",
                        "Los datos de tu DNI figuran inactivos en el registro. Ingresá tu CUIL para continuar.");
            }
        } else if (!digits(cuil).equals(digits(str(affiliate, "cuil")))) {
            throw new StubError(406, "no_encontrado_renaper",
                    "El CUIL ingresado no corresponde al DNI informado. Revisá los datos e intentá nuevamente.");
        }
        if (affiliate.get("dniEjemplarAntiguo").getAsBoolean()) {
            throw new StubError(406, "old_dni",
                    "El DNI ingresado no corresponde al último ejemplar emitido. Ingresá con los datos de tu DNI vigente.");
        }
        JsonArray family = new JsonArray();
        for (JsonObject member : all(array("afiliados"), a -> str(a, "grupo").equals(str(affiliate, "grupo")))) {
            family.add(user(member));
        }
        return family;
    }

    private JsonObject user(JsonObject a) {
        JsonObject afiliado = new JsonObject();
        afiliado.addProperty("fechaNacimiento", str(a, "fechaNacimiento"));
        afiliado.addProperty("sexo", str(a, "sexo"));
        afiliado.addProperty("documento", str(a, "dni"));
        afiliado.addProperty("domicilio", str(a, "domicilio"));
        afiliado.addProperty("veterano", a.get("veterano").getAsBoolean());
        afiliado.addProperty("telefonoFijo", str(a, "telefonoFijo"));
        afiliado.addProperty("telefonoCelular", str(a, "telefonoCelular"));
        afiliado.addProperty("email", str(a, "email"));
        JsonObject user = new JsonObject();
        for (String key : new String[] {"id", "nombre", "numeroBeneficio", "gradoParentesco", "credencial", "secret"}) {
            user.addProperty(key, str(a, key));
        }
        user.add("afiliado", afiliado);
        return user;
    }

    private JsonElement filters(String credentialId, JsonObject body) {
        checkToken(body, userById(credentialId));
        String type = str(body, "type");
        if (type == null || !FILTER_KINDS.contains(type)) {
            throw new StubError(400, "tipo_invalido",
                    "El tipo de cartilla debe ser especialidad, profesional, institucion, optica o audifonos.");
        }
        List<JsonObject> providers = all(array("prestadores"), p -> type.equals(kindOf(p)));
        JsonArray categories = new JsonArray();
        for (JsonObject c : all(array("categorias"), c -> type.equals(str(c, "tipo")))) {
            JsonArray modules = new JsonArray();
            for (JsonElement m : c.getAsJsonArray("modulos")) {
                JsonObject mo = m.getAsJsonObject();
                if (first(providers, p -> intOf(p, "modulo") == intOf(mo, "id")) == null) continue;
                JsonObject module = new JsonObject();
                module.addProperty("id", intOf(mo, "id"));
                module.addProperty("modulo", str(mo, "nombre"));
                module.addProperty("capitado", str(mo, "capitado"));
                modules.add(module);
            }
            if (modules.size() == 0) continue;
            JsonObject category = new JsonObject();
            category.addProperty("id", intOf(c, "id"));
            category.addProperty("categoria", str(c, "nombre"));
            category.add("modulos", modules);
            categories.add(category);
        }
        JsonArray provinces = new JsonArray();
        for (JsonObject pr : all(array("provincias"), x -> true)) {
            JsonArray departments = new JsonArray();
            for (JsonElement d : pr.getAsJsonArray("departamentos")) {
                JsonObject de = d.getAsJsonObject();
                if (first(providers, p -> intOf(p, "departamento") == intOf(de, "id")) == null) continue;
                departments.add(location(intOf(de, "id"), str(de, "nombre")));
            }
            if (first(providers, p -> intOf(p, "provincia") == intOf(pr, "id")) == null) continue;
            JsonObject province = new JsonObject();
            province.addProperty("id", intOf(pr, "id"));
            province.addProperty("provincia", str(pr, "nombre"));
            province.add("departamentos", departments);
            provinces.add(province);
        }
        JsonObject answer = new JsonObject();
        answer.add("especialidades", categories);
        answer.add("provincias", provinces);
        return answer;
    }

    private JsonElement search(JsonObject body, String group, Predicate<JsonObject> kind, boolean byDistance) {
        String beneficio = str(body, "numeroBeneficio");
        String parentesco = str(body, "gradoParentesco");
        if (beneficio == null || parentesco == null) {
            throw new StubError(400, "solicitud_invalida", "Faltan el número de beneficio o el grado de parentesco.");
        }
        JsonObject user = first(array("afiliados"),
                a -> beneficio.equals(str(a, "numeroBeneficio")) && parentesco.equals(str(a, "gradoParentesco")));
        if (user == null) {
            throw new StubError(404, "afiliado_no_encontrado", "No encontramos a la persona afiliada indicada.");
        }
        checkToken(body, user);
        Integer category = integer(body, "categoria");
        Integer module = integer(body, "aliasmodulo");
        Integer province = integer(body, "provincia");
        Integer department = integer(body, "departamento");
        Integer cugeo = integer(body, "cugeo");
        String text = str(body, "texto_libre");
        String notAssigned = str(body, "noAsignados");
        if (byDistance && cugeo == null) {
            throw new StubError(400, "solicitud_invalida", "Falta la localidad (cugeo) para la búsqueda por cercanía.");
        }
        List<JsonObject> hits = all(array("prestadores"), p -> kind.test(p)
                && (category == null || intOf(p, "categoria") == category)
                && (module == null || intOf(p, "modulo") == module)
                && (province == null || intOf(p, "provincia") == province)
                && (department == null || intOf(p, "departamento") == department)
                && (cugeo == null || intOf(p, "cugeo") == cugeo)
                && (text == null || fold(str(p, "nombre")).contains(fold(text)))
                && assignmentMatches(p, notAssigned, beneficio));
        if (byDistance) {
            Integer offset = integer(body, "offset");
            int from = (Math.max(offset == null ? 1 : offset, 1) - 1) * PAGE_SIZE;
            hits = from >= hits.size() ? List.of() : hits.subList(from, Math.min(from + PAGE_SIZE, hits.size()));
        }
        JsonArray results = new JsonArray();
        for (JsonObject p : hits) {
            JsonObject c = first(array("categorias"), x -> intOf(x, "id") == intOf(p, "categoria"));
            JsonObject m = moduleOf(p);
            JsonObject r = new JsonObject();
            r.addProperty("prestador", str(p, "nombre"));
            r.addProperty("bate", str(p, "bate"));
            r.addProperty("modulo", m == null ? null : str(m, "nombre"));
            r.addProperty("direccion", str(p, "direccion"));
            r.addProperty("provincia", str(provinceById(intOf(p, "provincia")), "nombre"));
            r.addProperty("telefono", str(p, "telefono"));
            r.addProperty("categoria", c == null ? null : str(c, "nombre"));
            r.addProperty("lista_etiqueta", str(p, "etiquetas"));
            results.add(r);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("grupo", group);
        answer.add("resultados", results);
        return answer;
    }

    /** For a capitated module only: "N" keeps the providers assigned to the beneficiary, "S" the others. */
    private boolean assignmentMatches(JsonObject provider, String notAssigned, String beneficio) {
        JsonObject module = moduleOf(provider);
        if (notAssigned == null || module == null || !"S".equals(str(module, "capitado"))) return true;
        boolean assigned = false;
        if (provider.has("asignados")) {
            for (JsonElement b : provider.getAsJsonArray("asignados")) assigned |= b.getAsString().equals(beneficio);
        }
        if ("N".equalsIgnoreCase(notAssigned)) return assigned;
        if ("S".equalsIgnoreCase(notAssigned)) return !assigned;
        return true;
    }

    private JsonElement localities(JsonObject body) {
        checkTokenOfAnyone(body);
        Integer id = integer(body, "idProvincia");
        JsonObject answer = new JsonObject();
        answer.add("departamentos", localitiesOf(id == null ? null : provinceById(id)));
        return answer;
    }

    private JsonElement geolocate(JsonObject body) {
        checkTokenOfAnyone(body);
        if (!body.has("latitud") || !body.has("longitud")) {
            throw new StubError(400, "solicitud_invalida", "Faltan la latitud o la longitud.");
        }
        double lat = body.get("latitud").getAsDouble();
        double lon = body.get("longitud").getAsDouble();
        JsonObject bestProvince = null;
        JsonObject best = null;
        double bestKm = GEO_RADIUS_KM;
        for (JsonObject pr : all(array("provincias"), x -> true)) {
            for (JsonElement l : pr.getAsJsonArray("localidades")) {
                JsonObject loc = l.getAsJsonObject();
                double km = distanceKm(lat, lon, loc.get("latitud").getAsDouble(), loc.get("longitud").getAsDouble());
                if (km <= bestKm) {
                    bestKm = km;
                    best = loc;
                    bestProvince = pr;
                }
            }
        }
        JsonObject geo = new JsonObject();
        geo.addProperty("cugeo", best == null ? null : String.valueOf(intOf(best, "cugeo")));
        geo.addProperty("localidad", best == null ? "" : str(best, "nombre"));
        geo.addProperty("provincia", best == null ? "" : str(bestProvince, "nombre"));
        geo.addProperty("idProvincia", best == null ? 0 : intOf(bestProvince, "id"));
        JsonObject answer = new JsonObject();
        answer.add("georeferenciado", geo);
        answer.add("departamentos", localitiesOf(bestProvince));
        return answer;
    }

    private JsonElement orders(String credentialId, JsonObject body, String list) {
        JsonObject affiliate = userById(credentialId);
        checkToken(body, affiliate);
        LocalDate today = LocalDate.now();
        JsonArray answer = new JsonArray();
        for (JsonElement e : listOf(affiliate, list)) {
            JsonObject o = e.getAsJsonObject();
            LocalDate due = today.plusDays(intOf(o, "vencimiento_dias"));
            Integer turnDays = integer(o, "turno_dias");
            LocalDate turnDay = turnDays == null ? null : today.plusDays(turnDays);
            String turn = turnDay == null ? null
                    : ISO.format(turnDay.atTime(LocalTime.parse(str(o, "turno_hora"))));
            JsonObject order = new JsonObject();
            order.addProperty("tipo", str(o, "tipo"));
            order.addProperty("numero", str(o, "numero"));
            order.addProperty("fecha_emision", ISO.format(today.plusDays(intOf(o, "emision_dias")).atStartOfDay()));
            order.addProperty("fecha_vencimiento", ISO.format(due.atStartOfDay()));
            order.addProperty("fecha_turno", turn);
            order.addProperty("practica", str(o, "practica"));
            order.addProperty("prestador", str(o, "prestador"));
            order.addProperty("boca_atencion", str(o, "boca_atencion"));
            order.addProperty("titulo", str(o, "titulo"));
            order.addProperty("valida", !due.isBefore(today));
            order.addProperty("codigo_practica", str(o, "codigo_practica"));
            order.addProperty("fecha_turno_latino", turnDay == null ? "" : LATINO.format(turnDay));
            order.addProperty("medico_cabecera", o.get("medico_cabecera").getAsBoolean());
            answer.add(order);
        }
        return answer;
    }

    private JsonElement recipes(String credentialId, JsonObject body) {
        JsonObject affiliate = userById(credentialId);
        checkToken(body, affiliate);
        JsonArray answer = new JsonArray();
        for (JsonElement e : listOf(affiliate, "recetas")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject recipe = new JsonObject();
            recipe.addProperty("numero", str(r, "numero"));
            recipe.addProperty("vencimiento",
                    ISO.format(LocalDate.now().plusDays(intOf(r, "vencimiento_dias")).atStartOfDay()));
            recipe.add("medicamentos", r.getAsJsonArray("medicamentos").deepCopy());
            answer.add(recipe);
        }
        return answer;
    }

    private JsonElement emergencies(String provinceId) {
        String id = provinceId == null ? "" : provinceId.trim();
        JsonObject held = first(array("emergencias"), e -> str(e, "id").equals(id));
        if (held != null) return held.deepCopy();
        JsonObject province = null;
        try {
            province = provinceById(Integer.parseInt(id));
        } catch (NumberFormatException ignored) {
            // unknown province: empty answer below
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("descripcion", province == null ? "" : str(province, "nombre"));
        answer.add("departamentos", new JsonArray());
        answer.add("telefonos", new JsonArray());
        return answer;
    }

    // ---------------------------------------------------------------------------------------------
    // Tokens

    private JsonObject userById(String id) {
        JsonObject affiliate = first(array("afiliados"), a -> str(a, "id").equals(id));
        if (affiliate == null) {
            throw new StubError(404, "credencial_no_encontrada", "No encontramos la credencial " + id + ".");
        }
        return affiliate;
    }

    private void checkToken(JsonObject body, JsonObject affiliate) {
        if (!tokenMatches(str(body, "token"), str(affiliate, "secret"))) throw unauthorized();
    }

    private void checkTokenOfAnyone(JsonObject body) {
        String token = str(body, "token");
        if (first(array("afiliados"), a -> tokenMatches(token, str(a, "secret"))) == null) throw unauthorized();
    }

    /** Same code the app makes (6 digits, HMAC-SHA1, 180 s step); the current and the previous step pass. */
    private static boolean tokenMatches(String token, String secret) {
        if (token == null || secret == null) return false;
        TimeBasedOneTimePasswordGenerator generator = new TimeBasedOneTimePasswordGenerator(
                new Base32().decode(secret),
                new TimeBasedOneTimePasswordConfig(TOTP_STEP_SECONDS, TimeUnit.SECONDS, 6, HmacAlgorithm.SHA1));
        long now = System.currentTimeMillis();
        return token.equals(generator.generate(now))
                || token.equals(generator.generate(now - TimeUnit.SECONDS.toMillis(TOTP_STEP_SECONDS)));
    }

    // ---------------------------------------------------------------------------------------------
    // Data helpers

    private List<JsonObject> array(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> all(List<JsonObject> items, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) if (test.test(o)) list.add(o);
        return list;
    }

    private static JsonObject first(List<JsonObject> items, Predicate<JsonObject> test) {
        for (JsonObject o : items) if (test.test(o)) return o;
        return null;
    }

    private String kindOf(JsonObject provider) {
        JsonObject c = first(array("categorias"), x -> intOf(x, "id") == intOf(provider, "categoria"));
        return c == null ? null : str(c, "tipo");
    }

    private JsonObject moduleOf(JsonObject provider) {
        for (JsonObject c : array("categorias")) {
            for (JsonElement m : c.getAsJsonArray("modulos")) {
                if (intOf(m.getAsJsonObject(), "id") == intOf(provider, "modulo")) return m.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject provinceById(int id) {
        return first(array("provincias"), p -> intOf(p, "id") == id);
    }

    private static JsonArray localitiesOf(JsonObject province) {
        JsonArray list = new JsonArray();
        if (province == null) return list;
        for (JsonElement l : province.getAsJsonArray("localidades")) {
            JsonObject loc = l.getAsJsonObject();
            list.add(location(intOf(loc, "cugeo"), str(loc, "nombre")));
        }
        return list;
    }

    private static JsonObject location(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("departamento", name);
        return o;
    }

    private static JsonArray listOf(JsonObject affiliate, String name) {
        return affiliate.has(name) ? affiliate.getAsJsonArray(name) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Integer integer(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return null;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            throw new StubError(400, "solicitud_invalida", "El campo " + key + " debe ser un número entero.");
        }
    }

    private static int intOf(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static String trimZeros(String s) {
        return s == null ? "" : s.trim().replaceFirst("^0+", "");
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** Lower case without accents, for the free-text search. */
    private static String fold(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject apiError(String message, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("reason", reason);
        return o;
    }

    private static StubError notFound() {
        return new StubError(404, "no_encontrado", "El recurso solicitado no existe.");
    }

    private static StubError unauthorized() {
        return new StubError(401, "token_invalido",
                "El token de seguridad no es válido o venció. Volvé a iniciar sesión.");
    }

    /** An answer other than 200, carried up to handle() and written as an ApiError body. */
    private static final class StubError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String reason;

        StubError(int status, String reason, String message) {
            super(message, null, false, false);
            this.status = status;
            this.reason = reason;
        }
    }
}
